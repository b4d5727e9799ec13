/*
 * Unchecked exception declaring nothing of its own beyond the type.
 */
package org.velravia.mobilebanking;

public class ValidationException10 extends RuntimeException {
}
