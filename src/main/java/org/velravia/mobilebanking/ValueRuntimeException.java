package org.velravia.mobilebanking;

public class ValueRuntimeException extends RuntimeException {
}
