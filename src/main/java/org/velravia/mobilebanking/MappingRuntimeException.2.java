package org.velravia.mobilebanking;

public class MappingRuntimeException extends RuntimeException {
}
