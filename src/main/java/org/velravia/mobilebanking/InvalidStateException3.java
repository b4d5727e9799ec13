package org.velravia.mobilebanking;

public class InvalidStateException3 extends RuntimeException {
}
