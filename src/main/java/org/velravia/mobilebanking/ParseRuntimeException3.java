package org.velravia.mobilebanking;

public class ParseRuntimeException3 extends RuntimeException {
}
