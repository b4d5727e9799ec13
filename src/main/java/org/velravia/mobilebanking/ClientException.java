/*
 * Unchecked exception with an empty body and no members of its own.
 */
package org.velravia.mobilebanking;

public class ClientException extends RuntimeException {
}
