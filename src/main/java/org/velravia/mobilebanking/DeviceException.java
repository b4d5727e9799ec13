/*
 * Unchecked exception with no added state; callers throw it bare.
 */
package org.velravia.mobilebanking;

public class DeviceException extends RuntimeException {
}
