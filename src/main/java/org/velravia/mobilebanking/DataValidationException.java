/*
 * RuntimeException subclass with an empty body and an implicit constructor.
 */
package org.velravia.mobilebanking;

public class DataValidationException extends RuntimeException {
}
