/*
 * Unchecked exception that adds no message, fields or constructors.
 */
package org.velravia.mobilebanking;

public class NetworkTransferException extends RuntimeException {}
