package org.velravia.mobilebanking;

public class AlertRuntimeException extends RuntimeException {}
