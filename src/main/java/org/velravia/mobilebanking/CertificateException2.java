/*
 * Unchecked exception with no message or cause; only its type identifies it.
 */
package org.velravia.mobilebanking;

public class CertificateException2 extends RuntimeException {
	public CertificateException2() {
		super();
	}
}
