package org.velravia.mobilebanking;

public class ParseRuntimeException extends RuntimeException {}
