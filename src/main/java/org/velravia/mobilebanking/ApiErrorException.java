/*
 * Unchecked exception that adds nothing to RuntimeException itself.
 */
package org.velravia.mobilebanking;

public class ApiErrorException extends RuntimeException
{
}
