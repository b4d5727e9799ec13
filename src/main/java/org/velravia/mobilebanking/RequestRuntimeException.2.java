package org.velravia.mobilebanking;

public class RequestRuntimeException extends RuntimeException {

}
