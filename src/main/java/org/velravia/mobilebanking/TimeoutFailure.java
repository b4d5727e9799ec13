/*
 * Unchecked exception with no extra state or constructors.
 */
package org.velravia.mobilebanking;

public class TimeoutFailure extends RuntimeException
{
}
