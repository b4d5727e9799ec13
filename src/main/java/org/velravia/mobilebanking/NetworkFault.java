/*
 * Unchecked exception type that declares nothing of its own.
 */
package org.velravia.mobilebanking;

public class NetworkFault extends RuntimeException {
}
