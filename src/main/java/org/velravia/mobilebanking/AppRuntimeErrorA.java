package org.velravia.mobilebanking;

public class AppRuntimeErrorA extends RuntimeException {
}
