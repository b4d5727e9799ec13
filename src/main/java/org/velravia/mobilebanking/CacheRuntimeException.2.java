package org.velravia.mobilebanking;

public class CacheRuntimeException extends RuntimeException {
}
