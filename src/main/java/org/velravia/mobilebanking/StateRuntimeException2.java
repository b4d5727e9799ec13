/*
 * Unchecked exception with no message or cause, built only through its no-argument constructor.
 */
package org.velravia.mobilebanking;

public class StateRuntimeException2 extends RuntimeException {
	
		public StateRuntimeException2(){
			super();
		}
}
