/*
 * Unchecked exception type whose body declares no fields or methods.
 */
package org.velravia.mobilebanking;

public class CallException extends RuntimeException {
}
