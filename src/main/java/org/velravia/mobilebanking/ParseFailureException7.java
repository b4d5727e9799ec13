/*
 * Unchecked exception with no message or cause; only its type identifies it.
 */
package org.velravia.mobilebanking;

public class ParseFailureException7 extends RuntimeException {
	public ParseFailureException7() {
		super();
	}
}
