package org.velravia.mobilebanking;

public class PaymentRuntimeException extends RuntimeException {

}
