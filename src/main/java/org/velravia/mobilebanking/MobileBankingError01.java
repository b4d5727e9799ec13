package org.velravia.mobilebanking;

/**
 * Mobile Banking Exception
 * 
 */
public class MobileBankingError01 extends RuntimeException {}
