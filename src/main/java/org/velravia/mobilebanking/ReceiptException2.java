/*
 * Unchecked exception with no members, adding only its own type.
 */
package org.velravia.mobilebanking;

public class ReceiptException2 extends RuntimeException {
}
