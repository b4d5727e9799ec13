/*
 * Unchecked exception with no message or cause, built only through its no-argument constructor.
 */
package org.velravia.mobilebanking;

public class ApiRuntimeException2 extends RuntimeException {
	
	public ApiRuntimeException2(){
		super();
	}
}
