/*
 * Unchecked exception that carries the given error message.
 */
package org.velravia.mobilebanking;

public class ServiceException extends RuntimeException {

    public ServiceException(String errorMessage) {
        super(errorMessage);
    }
}
