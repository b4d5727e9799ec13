/*
 * Unchecked exception type that carries no message or state.
 */
package org.velravia.mobilebanking;

public class ScanException extends RuntimeException {

}
