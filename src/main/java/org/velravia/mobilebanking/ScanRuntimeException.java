/*
 * Unchecked exception type with no added state or constructors.
 */
package org.velravia.mobilebanking;

public class ScanRuntimeException extends RuntimeException {

}
