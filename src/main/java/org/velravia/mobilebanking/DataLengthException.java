/*
 * Retryable exception that can be created with or without a message.
 */
package org.velravia.mobilebanking;

public class DataLengthException extends RetryableException {

    public DataLengthException() {
        super();
    }

    public DataLengthException(String message) {
        super(message);
    }
}
