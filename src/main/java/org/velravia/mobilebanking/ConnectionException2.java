/*
 * Unchecked exception holding no message or fields of its own.
 */
package org.velravia.mobilebanking;

public class ConnectionException2 extends RuntimeException {
}
