/*
 * Unchecked exception type with no message or state of its own.
 */
package org.velravia.mobilebanking;

public class SessionFault2 extends RuntimeException {}
