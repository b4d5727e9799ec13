package org.velravia.mobilebanking;

public class ProcessingFault extends RuntimeException {}
