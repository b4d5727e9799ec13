/*
 * Unchecked exception type that adds no fields, constructors or behavior.
 */
package org.velravia.mobilebanking;

public class BiometricRuntimeException extends RuntimeException {

}
