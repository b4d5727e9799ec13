package org.velravia.mobilebanking;

public class RetryableException extends RuntimeException {

    /**
     * Default constructor.
     */
    public RetryableException() {
        super();
    }

    /**
     * Constructor with custom error message.
     *
     * @param message custom error message
     */
    public RetryableException(String message) {
        super(message);
    }
}
