package org.velravia.mobilebanking;

public class CaptureRuntimeException extends RuntimeException {
}
