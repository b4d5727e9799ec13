/*
 * Unchecked exception with an empty body, told apart from other failures only by its type.
 */
package org.velravia.mobilebanking;

public class ParseException2 extends RuntimeException {
}
