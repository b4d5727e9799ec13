/*
 * Unchecked exception type with only the default constructor.
 */
package org.velravia.mobilebanking;

public class ContactException extends RuntimeException {}
