package org.velravia.mobilebanking;

public class AppRuntimeErrorE extends RuntimeException {
}
