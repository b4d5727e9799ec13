package org.velravia.mobilebanking;

public class MediaFault extends RuntimeException {}
