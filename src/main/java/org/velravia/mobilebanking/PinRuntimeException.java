/*
 * Unchecked exception type that adds no fields or constructors.
 */
package org.velravia.mobilebanking;

public class PinRuntimeException extends RuntimeException {

}
