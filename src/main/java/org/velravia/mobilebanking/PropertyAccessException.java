/*
 * Unchecked exception with only the default constructor and no message.
 */
package org.velravia.mobilebanking;

public class PropertyAccessException extends RuntimeException {
}
