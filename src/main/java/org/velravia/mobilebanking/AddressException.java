package org.velravia.mobilebanking;

public class AddressException extends RuntimeException {
}
