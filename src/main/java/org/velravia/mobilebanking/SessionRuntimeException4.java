package org.velravia.mobilebanking;

public class SessionRuntimeException4 extends RuntimeException {
}
