/*
 * Unchecked exception subclass with only the default constructor and no state.
 */
package org.velravia.mobilebanking;

@SuppressWarnings("serial")
public class ProtocolRuntimeException extends RuntimeException {

}
