/*
 * Unchecked exception carrying nothing beyond RuntimeException's inherited state.
 */
package org.velravia.mobilebanking;

public class TimeoutFailureException extends RuntimeException {
}
