/*
 * Unchecked exception type with only the implicit no-argument constructor.
 */
package org.velravia.mobilebanking;

public class DuplicateEntryException 
	extends RuntimeException {
}
