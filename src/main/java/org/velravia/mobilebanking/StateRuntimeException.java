package org.velravia.mobilebanking;

public class StateRuntimeException extends RuntimeException {
}
