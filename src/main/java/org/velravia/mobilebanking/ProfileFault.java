/*
 * Unchecked exception type that adds no members of its own.
 */
package org.velravia.mobilebanking;

public class ProfileFault extends RuntimeException
{
}
