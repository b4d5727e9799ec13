/*
 * Unchecked exception that adds no state or behaviour to RuntimeException.
 */
package org.velravia.mobilebanking;

public class ParseFailure extends RuntimeException
{
}
