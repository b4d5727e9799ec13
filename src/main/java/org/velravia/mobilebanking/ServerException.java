/*
 * Unchecked exception with no fields; identified by type alone.
 */
package org.velravia.mobilebanking;

public class ServerException extends RuntimeException {
}
