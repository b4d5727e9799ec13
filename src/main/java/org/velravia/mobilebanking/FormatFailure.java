/*
 * Unchecked exception with no extra state; catch sites tell it apart by type.
 */
package org.velravia.mobilebanking;

public class FormatFailure extends RuntimeException
{
}
