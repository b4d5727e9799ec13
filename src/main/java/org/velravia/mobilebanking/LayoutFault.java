package org.velravia.mobilebanking;

public class LayoutFault extends RuntimeException {}
