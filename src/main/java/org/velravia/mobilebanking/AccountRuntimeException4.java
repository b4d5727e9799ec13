/*
 * Unchecked exception with no members; only its type tells it apart.
 */
package org.velravia.mobilebanking;

public class AccountRuntimeException4 extends RuntimeException {
}
