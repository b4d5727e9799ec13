package org.velravia.mobilebanking;

public class ClientRuntimeException extends RuntimeException {
}
