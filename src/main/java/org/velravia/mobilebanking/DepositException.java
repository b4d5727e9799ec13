/*
 * Unchecked exception that adds no constructors or fields to RuntimeException.
 */
package org.velravia.mobilebanking;

public class DepositException extends RuntimeException {}
