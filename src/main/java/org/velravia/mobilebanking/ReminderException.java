/*
 * Unchecked exception with only an implicit default constructor.
 */
package org.velravia.mobilebanking;

public class ReminderException extends RuntimeException {}
