/*
 * Unchecked exception type that carries no message, cause or state of its own.
 */
package org.velravia.mobilebanking;

public class DeviceNotSupportedException2 extends RuntimeException {

}
