package org.velravia.mobilebanking;

public class CardRuntimeException2 extends RuntimeException{
}
