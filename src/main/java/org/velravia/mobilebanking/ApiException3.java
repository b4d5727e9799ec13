package org.velravia.mobilebanking;

public class ApiException3 extends Exception {

	/**
	 * Constructs a new {@code Exception} that includes the current stack trace.
	 */
	public ApiException3() {
	}

	/**
	 * Constructs a new {@code Exception} with the current stack trace and the
	 * specified detail message.
	 * 
	 * @param detailMessage
	 *            the detail message for this exception.
	 */
	public ApiException3(String detailMessage) {
		super(detailMessage);
	}

}
