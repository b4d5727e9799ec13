package org.velravia.mobilebanking;

public class ReceiptRuntimeException extends RuntimeException {
}
