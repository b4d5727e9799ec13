/*
 * Unchecked exception type that adds nothing to RuntimeException.
 */
package org.velravia.mobilebanking;

public class ProfileException extends RuntimeException {}
