/*
 * Unchecked exception with only an explicit, empty no-argument constructor.
 */
package org.velravia.mobilebanking;

public class StatementRuntimeException extends RuntimeException {
    public StatementRuntimeException() {
    }
}
