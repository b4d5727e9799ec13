/*
 * Unchecked exception type with no message and no fields.
 */
package org.velravia.mobilebanking;

public class LimitException extends RuntimeException {}
