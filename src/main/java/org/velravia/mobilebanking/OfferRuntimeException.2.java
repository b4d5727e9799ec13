package org.velravia.mobilebanking;

public class OfferRuntimeException extends RuntimeException {
}
