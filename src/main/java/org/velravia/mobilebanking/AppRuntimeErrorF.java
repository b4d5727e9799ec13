package org.velravia.mobilebanking;

public class AppRuntimeErrorF extends RuntimeException {
}
