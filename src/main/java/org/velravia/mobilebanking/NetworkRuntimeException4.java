/*
 * Unchecked exception type that declares no members, so only the implicit no-argument constructor
 * exists.
 */
package org.velravia.mobilebanking;

public class NetworkRuntimeException4 extends RuntimeException {
}
