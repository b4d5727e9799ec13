package org.velravia.mobilebanking;

public class ImageRuntimeException extends RuntimeException {
}
