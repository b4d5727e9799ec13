/*
 * Unchecked exception type carrying only what RuntimeException itself provides.
 */
package org.velravia.mobilebanking;

@SuppressWarnings("serial")
public class LayoutRuntimeException extends RuntimeException {


}
