/*
 * Unchecked exception type that defines no members of its own.
 */
package org.velravia.mobilebanking;

public class ResponseException2 extends RuntimeException {
}
