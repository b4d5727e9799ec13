package org.velravia.mobilebanking;

public class CardRuntimeException4 extends RuntimeException {
}
