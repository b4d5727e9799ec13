/*
 * Empty unchecked exception usable only as a distinct catch type.
 */
package org.velravia.mobilebanking;

public class StoreRuntimeException extends RuntimeException {
}
