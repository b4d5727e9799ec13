/*
 * Unchecked exception with only the default constructor, so it carries no message.
 */
package org.velravia.mobilebanking;

public class ValidationException13 extends RuntimeException {
}
