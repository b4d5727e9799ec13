/*
 * Unchecked exception with no fields and only the implicit constructor.
 */
package org.velravia.mobilebanking;

public class StreamException extends RuntimeException {
}
