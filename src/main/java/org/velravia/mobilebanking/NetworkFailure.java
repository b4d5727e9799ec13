/*
 * Unchecked exception with no members; it is recognised only by class.
 */
package org.velravia.mobilebanking;

public class NetworkFailure extends RuntimeException
{
}
