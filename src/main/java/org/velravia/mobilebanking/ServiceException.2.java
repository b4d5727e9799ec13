package org.velravia.mobilebanking;

public class ServiceException extends Exception {

    public ServiceException(String errorMessage) {
        super(errorMessage);
    }
}
