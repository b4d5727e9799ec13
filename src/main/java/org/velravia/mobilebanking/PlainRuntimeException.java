/*
 * Unchecked exception declaring no fields, message or constructors.
 */
package org.velravia.mobilebanking;

public class PlainRuntimeException extends RuntimeException {
}
