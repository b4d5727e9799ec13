/*
 * Unchecked exception; only the default constructor exists, giving no message.
 */
package org.velravia.mobilebanking;

public class PayloadRuntimeException extends RuntimeException {
}
