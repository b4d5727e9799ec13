/*
 * An unchecked exception with no members beyond those of RuntimeException.
 */
package org.velravia.mobilebanking;

public class HandlerException extends RuntimeException {
}
