/*
 * RuntimeException subclass with no members beyond those it inherits.
 */
package org.velravia.mobilebanking;

public class LoginRuntimeException2 extends RuntimeException {
}
