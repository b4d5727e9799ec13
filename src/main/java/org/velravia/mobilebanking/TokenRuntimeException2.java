/*
 * Unchecked exception with no members beyond RuntimeException's.
 */
package org.velravia.mobilebanking;

public class TokenRuntimeException2 extends RuntimeException {
}
