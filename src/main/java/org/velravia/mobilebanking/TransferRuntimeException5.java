/*
 * Plain RuntimeException subclass with nothing added.
 */
package org.velravia.mobilebanking;

public class TransferRuntimeException5 extends RuntimeException {
}
