/*
 * Unchecked exception type with nothing beyond what RuntimeException supplies.
 */
package org.velravia.mobilebanking;

public class SessionException10 extends RuntimeException {
}
