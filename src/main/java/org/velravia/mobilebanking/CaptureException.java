/*
 * Unchecked exception declaring nothing beyond what RuntimeException already has.
 */
package org.velravia.mobilebanking;

public class CaptureException extends RuntimeException {
}
