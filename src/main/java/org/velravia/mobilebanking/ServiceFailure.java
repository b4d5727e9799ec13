/*
 * Unchecked exception type with nothing added to RuntimeException.
 */
package org.velravia.mobilebanking;

public class ServiceFailure extends RuntimeException
{
}
