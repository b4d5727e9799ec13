/*
 * Unchecked exception with no message or state of its own.
 */
package org.velravia.mobilebanking;

public class CardLockException extends RuntimeException {}
