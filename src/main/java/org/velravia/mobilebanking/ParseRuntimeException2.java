/*
 * Unchecked exception type that adds no fields or constructors.
 */
package org.velravia.mobilebanking;

@SuppressWarnings("serial")
public class ParseRuntimeException2 extends RuntimeException {

}
