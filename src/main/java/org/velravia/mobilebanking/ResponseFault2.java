package org.velravia.mobilebanking;

public class ResponseFault2 extends RuntimeException {}
