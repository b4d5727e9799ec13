/*
 * An unchecked exception that adds no message or fields.
 */
package org.velravia.mobilebanking;

public class FormatRuntimeException extends RuntimeException {
}
