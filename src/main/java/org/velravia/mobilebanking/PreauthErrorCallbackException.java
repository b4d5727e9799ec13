/*
 * Unchecked exception with no message, cause or extra members.
 */
package org.velravia.mobilebanking;

public class PreauthErrorCallbackException extends RuntimeException {
}
