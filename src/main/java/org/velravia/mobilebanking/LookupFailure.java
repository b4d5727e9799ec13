/*
 * Unchecked exception type with no fields or constructors of its own.
 */
package org.velravia.mobilebanking;

public class LookupFailure extends RuntimeException
{
}
