/*
 * Unchecked exception that carries no message, cause or extra state.
 */
package org.velravia.mobilebanking;

public class RoutingException extends RuntimeException {
}
