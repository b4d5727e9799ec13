/*
 * Declares an unchecked exception type with no members of its own.
 */
package org.velravia.mobilebanking;

public class OffersRuntimeException extends RuntimeException {
}
