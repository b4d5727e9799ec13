package org.velravia.mobilebanking;

public class NetworkException4
        extends RuntimeException {
}
