package org.velravia.mobilebanking;

public class InjectionRuntimeException extends RuntimeException {
}
