package org.velravia.mobilebanking;

public class PaymentException3 extends RuntimeException {
}
