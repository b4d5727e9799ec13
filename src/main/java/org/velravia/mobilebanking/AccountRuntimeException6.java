/*
 * Unchecked exception that adds no members of its own to RuntimeException.
 */
package org.velravia.mobilebanking;

public class AccountRuntimeException6 extends RuntimeException {
}
