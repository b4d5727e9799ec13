package org.velravia.mobilebanking;

public class FileRuntimeException extends RuntimeException {
}
