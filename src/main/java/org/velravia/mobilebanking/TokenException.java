/*
 * Unchecked exception that adds no state to RuntimeException.
 */
package org.velravia.mobilebanking;

public class TokenException extends RuntimeException {}
