/*
 * Unchecked exception with nothing beyond what RuntimeException provides.
 */
package org.velravia.mobilebanking;

public class ResponseException extends RuntimeException {
}
