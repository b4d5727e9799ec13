package org.velravia.mobilebanking;

public class ProfileRuntimeException extends RuntimeException {

}
