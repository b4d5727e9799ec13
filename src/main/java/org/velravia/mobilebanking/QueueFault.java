package org.velravia.mobilebanking;

public class QueueFault extends RuntimeException {}
