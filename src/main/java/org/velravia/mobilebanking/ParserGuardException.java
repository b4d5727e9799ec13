/*
 * Unchecked exception adding no fields or constructors of its own.
 */
package org.velravia.mobilebanking;

public class ParserGuardException extends RuntimeException {
}
