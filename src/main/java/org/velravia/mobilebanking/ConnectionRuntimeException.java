package org.velravia.mobilebanking;

public class ConnectionRuntimeException extends RuntimeException {
}
