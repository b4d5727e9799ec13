package org.velravia.mobilebanking;

public class SyncRuntimeException extends RuntimeException {
}
