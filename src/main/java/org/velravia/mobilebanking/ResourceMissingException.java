/*
 * Unchecked exception type with no message, cause or extra state.
 */
package org.velravia.mobilebanking;

public class ResourceMissingException 
	extends RuntimeException {
}
