/*
 * Unchecked exception type that adds no fields or constructors of its own.
 */
package org.velravia.mobilebanking;

public class DeviceRuntimeException3 extends RuntimeException {
}
