/*
 * RuntimeException subclass with no state or constructors added.
 */
package org.velravia.mobilebanking;

public class ReceiptException extends RuntimeException {
}
