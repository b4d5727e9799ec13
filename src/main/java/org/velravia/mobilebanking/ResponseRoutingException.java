/*
 * Unchecked exception type with no members of its own and no message.
 */
package org.velravia.mobilebanking;

public class ResponseRoutingException extends RuntimeException {
}
