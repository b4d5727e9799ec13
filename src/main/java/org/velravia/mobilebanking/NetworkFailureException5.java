/*
 * Unchecked exception type with no added fields or methods.
 */
package org.velravia.mobilebanking;

public class NetworkFailureException5 extends RuntimeException {
}
