/*
 * Unchecked exception that only adds a distinct type to RuntimeException.
 */
package org.velravia.mobilebanking;

public class GeneralFailure extends RuntimeException
{
}
