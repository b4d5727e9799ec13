/*
 * Unchecked exception type with an empty body.
 */
package org.velravia.mobilebanking;

public class ValidationRuntimeException extends RuntimeException {

}
