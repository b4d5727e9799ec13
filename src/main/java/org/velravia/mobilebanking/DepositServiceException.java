/*
 * Unchecked exception with nothing beyond what RuntimeException provides.
 */
package org.velravia.mobilebanking;

public class DepositServiceException extends RuntimeException {}
