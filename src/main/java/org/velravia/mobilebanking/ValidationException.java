/*
 * Unchecked exception type with only an implicit no-argument constructor.
 */
package org.velravia.mobilebanking;

public class ValidationException 
	extends RuntimeException {
}
