/*
 * Unchecked exception type; it declares nothing beyond what RuntimeException provides.
 */
package org.velravia.mobilebanking;

public class NetworkFailureException6 extends RuntimeException {
}
