package org.velravia.mobilebanking;

public class LinkFault extends RuntimeException {}
