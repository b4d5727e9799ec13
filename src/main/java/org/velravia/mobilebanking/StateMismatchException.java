/*
 * Unchecked exception type declaring no state, constructors or message here.
 */
package org.velravia.mobilebanking;

public class StateMismatchException extends RuntimeException {}
