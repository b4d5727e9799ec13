/*
 * Unchecked exception with no message or cause, built only through its no-argument constructor.
 */
package org.velravia.mobilebanking;

public class NetworkRuntimeException2 extends RuntimeException
{
    public NetworkRuntimeException2() { super(); }
}
