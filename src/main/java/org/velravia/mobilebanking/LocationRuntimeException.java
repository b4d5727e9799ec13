/*
 * Empty unchecked exception; its type is its only information.
 */
package org.velravia.mobilebanking;

public class LocationRuntimeException extends RuntimeException {
}
