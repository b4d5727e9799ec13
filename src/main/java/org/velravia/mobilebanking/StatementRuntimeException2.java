/*
 * Unchecked exception type declaring no fields, constructors or methods.
 */
package org.velravia.mobilebanking;

public class StatementRuntimeException2 extends RuntimeException {

}
