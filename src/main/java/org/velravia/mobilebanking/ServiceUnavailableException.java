/*
 * Unchecked exception type, empty body, default constructor only.
 */
package org.velravia.mobilebanking;

public class ServiceUnavailableException extends RuntimeException {
}
