package org.velravia.mobilebanking;

public class BridgeRuntimeException extends RuntimeException {
}
