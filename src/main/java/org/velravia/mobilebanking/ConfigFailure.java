/*
 * Unchecked exception adding nothing to RuntimeException; only its type sets it apart.
 */
package org.velravia.mobilebanking;

public class ConfigFailure extends RuntimeException
{
}
