/*
 * Unchecked exception with the default constructor and no fields.
 */
package org.velravia.mobilebanking;

public class ProtocolException extends RuntimeException {
}
