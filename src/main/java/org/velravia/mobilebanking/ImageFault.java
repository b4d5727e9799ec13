package org.velravia.mobilebanking;

public class ImageFault extends RuntimeException {}
