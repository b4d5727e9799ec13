/*
 * Unchecked exception with no members; only its class distinguishes it.
 */
package org.velravia.mobilebanking;

public class ResourceFailure extends RuntimeException
{
}
