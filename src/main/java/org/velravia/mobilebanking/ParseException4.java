/*
 * Unchecked exception with no message or cause, created only without arguments.
 */
package org.velravia.mobilebanking;

public class ParseException4 extends RuntimeException {

	public ParseException4() {
	  super();
  }

}
