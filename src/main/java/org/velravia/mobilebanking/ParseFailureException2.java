/*
 * Unchecked exception with no members beyond RuntimeException's.
 */
package org.velravia.mobilebanking;

public class ParseFailureException2 extends RuntimeException
{
}
