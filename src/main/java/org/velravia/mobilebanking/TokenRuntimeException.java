package org.velravia.mobilebanking;

public class TokenRuntimeException extends RuntimeException {}
