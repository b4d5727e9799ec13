/*
 * Unchecked exception type with no message, cause or extra state declared.
 */
package org.velravia.mobilebanking;

public class ExecutionStoppedException extends RuntimeException {}
