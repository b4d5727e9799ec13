/*
 * Declares an unchecked exception type that adds no fields or constructors.
 */
package org.velravia.mobilebanking;

public class UnauthorizedAccessException2 extends RuntimeException {
}
