/*
 * Unchecked exception type with no message or fields.
 */
package org.velravia.mobilebanking;

public class TransferException extends RuntimeException {}
