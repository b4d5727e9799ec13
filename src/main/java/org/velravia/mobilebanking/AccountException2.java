/*
 * Unchecked exception that adds no members to RuntimeException; raised without message.
 */
package org.velravia.mobilebanking;

public class AccountException2
        extends RuntimeException {
}
