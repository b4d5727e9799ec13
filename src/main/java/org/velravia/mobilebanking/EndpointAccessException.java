/*
 * Unchecked exception that adds no fields, message or constructors.
 */
package org.velravia.mobilebanking;

public class EndpointAccessException extends RuntimeException {
}
