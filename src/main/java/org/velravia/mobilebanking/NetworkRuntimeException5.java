/*
 * Marker RuntimeException subclass with just the implicit no-argument constructor.
 */
package org.velravia.mobilebanking;

@SuppressWarnings("serial")
public class NetworkRuntimeException5 extends RuntimeException {

    
}
