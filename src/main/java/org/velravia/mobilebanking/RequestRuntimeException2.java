/*
 * Empty RuntimeException subclass; the annotation silences serialVersionUID warnings.
 */
package org.velravia.mobilebanking;

@SuppressWarnings("serial")
public class RequestRuntimeException2 extends RuntimeException {

}
