package org.velravia.mobilebanking;

public class AppFaultTwelve extends RuntimeException {
}
