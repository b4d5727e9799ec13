/*
 * Unchecked exception with no message or fields of its own.
 */
package org.velravia.mobilebanking;

public class ParcelException extends RuntimeException {
}
