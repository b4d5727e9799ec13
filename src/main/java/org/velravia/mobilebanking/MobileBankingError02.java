package org.velravia.mobilebanking;

/**
 * Mobile Banking Exception
 * 
 */
public class MobileBankingError02 extends RuntimeException {}
