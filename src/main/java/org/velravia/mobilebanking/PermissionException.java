/*
 * Unchecked exception carrying no state; only its type matters.
 */
package org.velravia.mobilebanking;

public class PermissionException extends RuntimeException {
}
