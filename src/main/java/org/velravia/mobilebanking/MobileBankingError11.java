package org.velravia.mobilebanking;

/**
 * Mobile Banking Exception
 * 
 */
public class MobileBankingError11 extends RuntimeException {}
