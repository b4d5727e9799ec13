/*
 * Unchecked exception carrying no state beyond RuntimeException itself.
 */
package org.velravia.mobilebanking;

public class BasicRuntimeException extends RuntimeException {
}
