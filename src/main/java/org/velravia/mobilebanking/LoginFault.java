/*
 * Unchecked exception type that declares no members.
 */
package org.velravia.mobilebanking;

public class LoginFault extends RuntimeException
{
}
