/*
 * An unchecked exception type adding nothing to RuntimeException.
 */
package org.velravia.mobilebanking;

public class MobileBankingErrorS extends RuntimeException
{

}
