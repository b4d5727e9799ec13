/*
 * Unchecked exception with no fields, message or constructors of its own.
 */
package org.velravia.mobilebanking;

public class DeviceChooserException extends RuntimeException {
}
