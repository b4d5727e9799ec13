package org.velravia.mobilebanking;

public class NetworkRuntimeException extends RuntimeException {

}
