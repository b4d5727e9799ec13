/*
 * Unchecked exception with no members; its serial-version warning is suppressed.
 */
package org.velravia.mobilebanking;

@SuppressWarnings("serial")
public class ClientRuntimeException extends RuntimeException {
}
