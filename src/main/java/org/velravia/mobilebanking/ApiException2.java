package org.velravia.mobilebanking;

public class ApiException2 extends RuntimeException {
}
