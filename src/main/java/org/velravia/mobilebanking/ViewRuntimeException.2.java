package org.velravia.mobilebanking;

public class ViewRuntimeException extends RuntimeException {
}
