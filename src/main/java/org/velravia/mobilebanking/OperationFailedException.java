/*
 * Unchecked exception that adds nothing to RuntimeException: no fields or constructors.
 */
package org.velravia.mobilebanking;

public class OperationFailedException extends RuntimeException {}
