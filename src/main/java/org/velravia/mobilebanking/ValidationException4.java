/*
 * Plain RuntimeException subclass that declares no constructors, so it carries no message.
 */
package org.velravia.mobilebanking;

public class ValidationException4 extends RuntimeException {
}
