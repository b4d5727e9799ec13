/*
 * Unchecked exception with no fields, messages or custom constructors.
 */
package org.velravia.mobilebanking;

public class BankingSecurityException extends RuntimeException
{
}
