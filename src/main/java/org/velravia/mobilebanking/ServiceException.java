package org.velravia.mobilebanking;

public class ServiceException extends RuntimeException {}
