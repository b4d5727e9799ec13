/*
 * Unchecked exception with no message or cause, created only without arguments.
 */
package org.velravia.mobilebanking;

public class CommandException extends RuntimeException {

	public CommandException() {
	  super();
  }

}
