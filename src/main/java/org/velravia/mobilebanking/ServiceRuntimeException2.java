/*
 * Unchecked exception with no message or cause, built only through its no-argument constructor.
 */
package org.velravia.mobilebanking;

public class ServiceRuntimeException2 extends RuntimeException {
	
		public ServiceRuntimeException2(){
			super();
		}
}
