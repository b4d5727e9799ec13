/*
 * Unchecked exception type with an empty body and no members.
 */
package org.velravia.mobilebanking;

public class CaptureGuardException extends RuntimeException {
}
