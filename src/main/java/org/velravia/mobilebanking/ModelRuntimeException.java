package org.velravia.mobilebanking;

public class ModelRuntimeException extends RuntimeException {
}
