/*
 * Unchecked exception with no message, cause or fields of its own.
 */
package org.velravia.mobilebanking;

public class LookupException extends RuntimeException {
}
