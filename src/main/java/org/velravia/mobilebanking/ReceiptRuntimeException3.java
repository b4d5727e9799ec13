/*
 * Empty RuntimeException subclass with nothing beyond inherited behaviour.
 */
package org.velravia.mobilebanking;

public class ReceiptRuntimeException3 extends RuntimeException {
}
