/*
 * Unchecked exception with no members beyond those inherited from RuntimeException.
 */
package org.velravia.mobilebanking;

public class ThreadException extends RuntimeException {
}
