/*
 * Unchecked exception with no constructors, fields or methods of its own.
 */
package org.velravia.mobilebanking;

public class ConnectionStubException extends RuntimeException {
}
