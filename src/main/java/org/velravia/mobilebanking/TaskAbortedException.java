/*
 * Unchecked exception with nothing beyond RuntimeException: no fields or constructors.
 */
package org.velravia.mobilebanking;

public class TaskAbortedException extends RuntimeException {}
