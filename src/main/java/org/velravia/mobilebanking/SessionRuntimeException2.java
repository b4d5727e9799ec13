/*
 * Unchecked exception with no message or cause, built only through its no-argument constructor.
 */
package org.velravia.mobilebanking;

public class SessionRuntimeException2 extends RuntimeException
{
    public SessionRuntimeException2() { super(); }
}
