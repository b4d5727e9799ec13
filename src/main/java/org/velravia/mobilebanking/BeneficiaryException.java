/*
 * Unchecked exception type that carries no message and no fields.
 */
package org.velravia.mobilebanking;

public class BeneficiaryException extends RuntimeException {}
