/*
 * Unchecked exception type with only an empty no-argument constructor.
 */
package org.velravia.mobilebanking;

public class ConfigFault extends RuntimeException
{
    public ConfigFault() 
    {

    }
}
