/*
 * Unchecked exception type adding no members beyond those RuntimeException provides.
 */
package org.velravia.mobilebanking;

public class AppFaultNineteen extends RuntimeException {
}
