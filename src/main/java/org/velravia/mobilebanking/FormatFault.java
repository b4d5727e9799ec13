package org.velravia.mobilebanking;

public class FormatFault extends RuntimeException {}
