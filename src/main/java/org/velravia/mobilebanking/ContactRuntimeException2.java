/*
 * Unchecked exception with no message or cause, built only through its no-argument constructor.
 */
package org.velravia.mobilebanking;

public class ContactRuntimeException2 extends RuntimeException
{
    public ContactRuntimeException2() { super(); }
}
