/*
 * Unchecked exception type that declares no constructors or fields.
 */
package org.velravia.mobilebanking;

public class RetryLimitException 
	extends RuntimeException {
}
