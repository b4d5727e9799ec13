/*
 * Unchecked exception with no state; its instances carry no message.
 */
package org.velravia.mobilebanking;

@SuppressWarnings("serial")
public class ViewRuntimeException extends RuntimeException {


}
