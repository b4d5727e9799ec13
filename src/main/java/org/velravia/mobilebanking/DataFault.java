/*
 * Unchecked exception type whose only member is an empty no-argument constructor.
 */
package org.velravia.mobilebanking;

public class DataFault extends RuntimeException
{
    public DataFault() 
    {

    }
}
