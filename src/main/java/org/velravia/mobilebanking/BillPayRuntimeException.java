/*
 * Empty RuntimeException subclass; callers can distinguish it only by type.
 */
package org.velravia.mobilebanking;

public class BillPayRuntimeException extends RuntimeException {
	
}
