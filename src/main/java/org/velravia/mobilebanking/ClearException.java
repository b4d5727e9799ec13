/*
 * Unchecked exception type adding nothing to what RuntimeException provides.
 */
package org.velravia.mobilebanking;

public class ClearException extends RuntimeException {
}
