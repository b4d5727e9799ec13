/*
 * Unchecked exception that declares no fields, constructors or message of its own.
 */
package org.velravia.mobilebanking;

public class DataUnavailableException extends RuntimeException {}
