package org.velravia.mobilebanking;

public class ServiceFault extends RuntimeException {
}
