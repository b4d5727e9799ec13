package org.velravia.mobilebanking;

public class LoadFault extends RuntimeException {}
