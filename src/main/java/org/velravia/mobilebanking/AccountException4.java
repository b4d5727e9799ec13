/*
 * Unchecked exception with no fields or message; only its type distinguishes it.
 */
package org.velravia.mobilebanking;

public class AccountException4 extends RuntimeException {
}
