/*
 * Unchecked exception with no members, distinguished only by its type.
 */
package org.velravia.mobilebanking;

public class InvalidResponseException extends RuntimeException {
}
