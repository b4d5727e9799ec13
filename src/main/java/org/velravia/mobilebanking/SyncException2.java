/*
 * Unchecked exception type carrying nothing beyond its class identity.
 */
package org.velravia.mobilebanking;

public class SyncException2 extends RuntimeException {
}
