/*
 * Unchecked exception with no members beyond those it inherits.
 */
package org.velravia.mobilebanking;

public class InvalidResponseException2 extends RuntimeException {
}
