/*
 * Unchecked exception that defines no state of its own.
 */
package org.velravia.mobilebanking;

public class NotificationException extends RuntimeException {}
