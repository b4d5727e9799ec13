/*
 * Unchecked exception with no message, fields or constructors declared here.
 */
package org.velravia.mobilebanking;

public class RequestRejectedException extends RuntimeException {}
