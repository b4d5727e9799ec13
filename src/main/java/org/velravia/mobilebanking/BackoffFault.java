/*
 * Unchecked exception with no members of its own beyond RuntimeException.
 */
package org.velravia.mobilebanking;

public class BackoffFault extends RuntimeException {
}
