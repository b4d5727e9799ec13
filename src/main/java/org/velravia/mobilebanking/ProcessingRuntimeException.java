/*
 * Unchecked exception with no message or cause, built only through its no-argument constructor.
 */
package org.velravia.mobilebanking;

public class ProcessingRuntimeException extends RuntimeException {
	
	public ProcessingRuntimeException(){
		super();
	}
}
