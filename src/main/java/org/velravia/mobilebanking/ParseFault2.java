package org.velravia.mobilebanking;

public class ParseFault2 extends RuntimeException {}
