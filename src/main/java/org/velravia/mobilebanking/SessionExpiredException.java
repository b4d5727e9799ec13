/*
 * Unchecked exception type that carries no data beyond RuntimeException.
 */
package org.velravia.mobilebanking;

public class SessionExpiredException 
	extends RuntimeException {
}
