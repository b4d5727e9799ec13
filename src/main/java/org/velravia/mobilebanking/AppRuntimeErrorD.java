package org.velravia.mobilebanking;

public class AppRuntimeErrorD extends RuntimeException {
}
