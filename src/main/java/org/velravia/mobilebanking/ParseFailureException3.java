/*
 * Unchecked exception with no message, fields or constructors of its own.
 */
package org.velravia.mobilebanking;

public class ParseFailureException3 extends RuntimeException {
}
