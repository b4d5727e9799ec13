/*
 * Unchecked exception type that adds no fields or constructors.
 */
package org.velravia.mobilebanking;

@SuppressWarnings("serial")
public class ProxyRuntimeException extends RuntimeException {

}
