/*
 * Declares an unchecked exception with no fields and only the implicit constructor.
 */
package org.velravia.mobilebanking;

public class ResponseDataException extends RuntimeException {
}
