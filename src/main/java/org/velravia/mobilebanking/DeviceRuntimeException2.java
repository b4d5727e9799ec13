/*
 * Unchecked exception type with no added state or behaviour.
 */
package org.velravia.mobilebanking;

public class DeviceRuntimeException2 extends RuntimeException {
}
