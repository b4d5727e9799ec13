/*
 * Unchecked exception adding nothing beyond a plain RuntimeException.
 */
package org.velravia.mobilebanking;

public class ReceiptRuntimeException5 extends RuntimeException {
}
