/*
 * Plain RuntimeException subtype with no added state or behavior.
 */
package org.velravia.mobilebanking;

public class ResponseParseException extends RuntimeException {}
