/*
 * Unchecked exception carrying no state beyond RuntimeException's own.
 */
package org.velravia.mobilebanking;

public class BankingStateException extends RuntimeException
{
}
