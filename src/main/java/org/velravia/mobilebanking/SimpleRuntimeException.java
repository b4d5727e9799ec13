/*
 * Unchecked exception that adds nothing to RuntimeException.
 */
package org.velravia.mobilebanking;

public class SimpleRuntimeException extends RuntimeException {
}
