/*
 * Unchecked exception with no message and no fields.
 */
package org.velravia.mobilebanking;

public class SessionException extends RuntimeException {}
