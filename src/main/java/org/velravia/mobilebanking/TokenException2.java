/*
 * Unchecked exception type with an empty body and default behaviour.
 */
package org.velravia.mobilebanking;

public class TokenException2 extends RuntimeException {
}
