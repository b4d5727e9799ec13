/*
 * Marker unchecked exception; it declares no fields, constructors or methods.
 */
package org.velravia.mobilebanking;

public class UnauthorizedAccessException extends RuntimeException {
}
