/*
 * Unchecked exception type that adds no fields, message or constructors.
 */
package org.velravia.mobilebanking;

public class BareRuntimeException extends RuntimeException {
}
