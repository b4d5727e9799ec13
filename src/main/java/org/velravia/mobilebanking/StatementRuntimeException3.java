/*
 * RuntimeException subclass that adds no state or methods.
 */
package org.velravia.mobilebanking;

public class StatementRuntimeException3 extends RuntimeException {	
}
