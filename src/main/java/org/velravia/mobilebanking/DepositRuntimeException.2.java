package org.velravia.mobilebanking;

public class DepositRuntimeException extends RuntimeException {
}
