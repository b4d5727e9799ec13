/*
 * Unchecked exception type whose only member is an empty no-argument constructor.
 */
package org.velravia.mobilebanking;

public class TokenFault extends RuntimeException
{
    public TokenFault()
    {

    }
}
