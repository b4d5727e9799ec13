package org.velravia.mobilebanking;

public class ContactRuntimeException4 extends RuntimeException {
}
