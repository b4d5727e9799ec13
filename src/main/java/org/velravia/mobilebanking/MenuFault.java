package org.velravia.mobilebanking;

public class MenuFault extends RuntimeException {}
