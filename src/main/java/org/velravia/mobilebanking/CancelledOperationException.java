/*
 * Unchecked exception type that declares no members, so instances carry no message or cause.
 */
package org.velravia.mobilebanking;

public class CancelledOperationException 
	extends RuntimeException {
}
