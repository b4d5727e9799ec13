/*
 * Unchecked exception with no added state or constructors.
 */
package org.velravia.mobilebanking;

public class GenericRuntimeException extends RuntimeException {
}
