/*
 * Unchecked exception that adds nothing beyond the implicit no-argument constructor.
 */
package org.velravia.mobilebanking;

public class BankingAccessException extends RuntimeException
{
}
