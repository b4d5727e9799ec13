/*
 * Unchecked exception that adds no state; only its type distinguishes it.
 */
package org.velravia.mobilebanking;

@SuppressWarnings("serial")
public class NetworkException3 extends RuntimeException {

}
