/*
 * Unchecked exception thrown with no message; it declares no members.
 */
package org.velravia.mobilebanking;

public class ReceiptWriteException extends RuntimeException {
}
