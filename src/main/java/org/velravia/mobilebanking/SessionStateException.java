/*
 * Unchecked exception carrying no fields, constructors or message of its own.
 */
package org.velravia.mobilebanking;

public class SessionStateException extends RuntimeException {}
