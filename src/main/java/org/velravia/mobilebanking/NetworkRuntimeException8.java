/*
 * Unchecked exception adding no state or constructors to RuntimeException.
 */
package org.velravia.mobilebanking;

public class NetworkRuntimeException8 extends RuntimeException {
}
