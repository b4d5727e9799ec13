/*
 * Unchecked exception type declaring no fields, constructors or methods.
 */
package org.velravia.mobilebanking;

public class TransferRuntimeException4 extends RuntimeException {

}
