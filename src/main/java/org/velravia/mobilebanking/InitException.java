/*
 * Unchecked exception with only an explicit, empty no-argument constructor.
 */
package org.velravia.mobilebanking;

public class InitException extends RuntimeException {
    public InitException() {
    }
}
