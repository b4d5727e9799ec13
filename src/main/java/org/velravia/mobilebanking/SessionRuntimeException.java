/*
 * Unchecked exception type with an empty body.
 */
package org.velravia.mobilebanking;

public class SessionRuntimeException extends RuntimeException {

}
