/*
 * Memberless unchecked exception; created with the implicit constructor, its message is null.
 */
package org.velravia.mobilebanking;

public class NetworkException2 extends RuntimeException {
}
