/*
 * Unchecked exception type that defines nothing beyond RuntimeException itself.
 */
package org.velravia.mobilebanking;

public class CardException extends RuntimeException {}
