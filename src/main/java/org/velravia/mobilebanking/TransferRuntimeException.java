/*
 * Unchecked exception with no message or cause, built only through its no-argument constructor.
 */
package org.velravia.mobilebanking;

public class TransferRuntimeException extends RuntimeException
{
    public TransferRuntimeException() { super(); }
}
