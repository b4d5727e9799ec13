/*
 * Unchecked exception without message or fields; identified by type alone.
 */
package org.velravia.mobilebanking;

public class ExpiryException extends RuntimeException {
}
