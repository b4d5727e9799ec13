/*
 * Unchecked exception type with no constructors or members declared.
 */
package org.velravia.mobilebanking;

public class ValidationFailureException2 extends RuntimeException {
}
