/*
 * Unchecked exception with no members of its own; callers identify it by class alone.
 */
package org.velravia.mobilebanking;

public class AuthFailure extends RuntimeException
{
}
