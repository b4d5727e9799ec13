/*
 * Unchecked exception; callers need not declare it, and it holds nothing extra.
 */
package org.velravia.mobilebanking;

public class RequestBuildException extends RuntimeException {}
