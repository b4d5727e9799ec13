/*
 * Unchecked exception with only an implicit default constructor and no state.
 */
package org.velravia.mobilebanking;

public class BillException extends RuntimeException {}
