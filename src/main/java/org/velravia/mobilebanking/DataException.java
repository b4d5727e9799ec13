/*
 * Unchecked exception type with no members declared in its body.
 */
package org.velravia.mobilebanking;

public class DataException extends RuntimeException {
}
