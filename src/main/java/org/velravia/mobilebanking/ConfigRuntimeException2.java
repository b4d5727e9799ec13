/*
 * Unchecked exception with no message or cause, built only through its no-argument constructor.
 */
package org.velravia.mobilebanking;

public class ConfigRuntimeException2 extends RuntimeException
{
    public ConfigRuntimeException2() { super(); }
}
