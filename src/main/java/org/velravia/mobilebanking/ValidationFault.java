/*
 * Unchecked exception type with no state or behaviour of its own.
 */
package org.velravia.mobilebanking;

public class ValidationFault extends RuntimeException {
}
