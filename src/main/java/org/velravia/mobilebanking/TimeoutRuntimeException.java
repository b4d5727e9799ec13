package org.velravia.mobilebanking;

public class TimeoutRuntimeException extends RuntimeException {
}
