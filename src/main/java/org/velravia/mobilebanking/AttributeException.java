package org.velravia.mobilebanking;

public class AttributeException extends RuntimeException {
}
