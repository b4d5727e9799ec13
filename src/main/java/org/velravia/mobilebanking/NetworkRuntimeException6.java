/*
 * Unchecked exception declaring nothing of its own.
 */
package org.velravia.mobilebanking;

public class NetworkRuntimeException6 extends RuntimeException {
}
