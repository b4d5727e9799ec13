package org.velravia.mobilebanking;

public class StreamRuntimeException extends RuntimeException {
}
