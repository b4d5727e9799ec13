package org.velravia.mobilebanking;

public class NetworkFault2 extends RuntimeException {}
