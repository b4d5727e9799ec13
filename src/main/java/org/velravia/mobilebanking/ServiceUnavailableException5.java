/*
 * Unchecked exception type; it adds no state or behaviour.
 */
package org.velravia.mobilebanking;

public class ServiceUnavailableException5 extends RuntimeException {
}
