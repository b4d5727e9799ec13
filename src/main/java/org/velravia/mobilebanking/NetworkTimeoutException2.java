/*
 * Marker unchecked exception; it declares no fields, constructors or methods.
 */
package org.velravia.mobilebanking;

public class NetworkTimeoutException2 extends RuntimeException {
}
