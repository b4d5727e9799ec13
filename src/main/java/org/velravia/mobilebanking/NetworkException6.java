/*
 * Unchecked exception, stateless; distinguished from others only by type.
 */
package org.velravia.mobilebanking;

public class NetworkException6 extends RuntimeException {
}
