/*
 * Unchecked exception with only an explicit no-argument constructor and no message.
 */
package org.velravia.mobilebanking;

public class BillRuntimeException extends RuntimeException {
    public BillRuntimeException() {
    }
}
