/*
 * Unchecked exception type with only the default constructor.
 */
package org.velravia.mobilebanking;

public class StatementException extends RuntimeException {}
