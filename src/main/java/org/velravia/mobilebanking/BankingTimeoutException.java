/*
 * Unchecked exception type that declares no fields or constructors.
 */
package org.velravia.mobilebanking;

public class BankingTimeoutException extends RuntimeException
{
}
