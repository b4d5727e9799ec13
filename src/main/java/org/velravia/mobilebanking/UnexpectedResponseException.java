/*
 * Unchecked exception declaring no fields, constructors or message of its own.
 */
package org.velravia.mobilebanking;

public class UnexpectedResponseException extends RuntimeException {}
