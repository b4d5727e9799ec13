/*
 * Unchecked exception adding only a distinct type to RuntimeException.
 */
package org.velravia.mobilebanking;

public class ValidationFailure extends RuntimeException
{
}
