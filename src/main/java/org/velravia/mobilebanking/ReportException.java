/*
 * Unchecked exception with no added members; only the implicit no-argument constructor exists.
 */
package org.velravia.mobilebanking;

public class ReportException extends RuntimeException {
}
