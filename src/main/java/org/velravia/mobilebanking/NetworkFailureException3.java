/*
 * Unchecked exception carrying no state of its own.
 */
package org.velravia.mobilebanking;

public class NetworkFailureException3 extends RuntimeException {

}
