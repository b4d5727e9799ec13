/*
 * Unchecked exception type that adds nothing beyond RuntimeException.
 */
package org.velravia.mobilebanking;

public class TimeoutFault extends RuntimeException {
}
