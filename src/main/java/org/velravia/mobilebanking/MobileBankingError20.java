package org.velravia.mobilebanking;

/**
 * Mobile Banking Exception
 * 
 */
public class MobileBankingError20 extends RuntimeException {}
