/*
 * Unchecked exception with only the default constructor.
 */
package org.velravia.mobilebanking;

public class LoginException extends RuntimeException {}
