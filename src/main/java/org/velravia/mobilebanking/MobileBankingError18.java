package org.velravia.mobilebanking;

/**
 * Mobile Banking Exception
 * 
 */
public class MobileBankingError18 extends RuntimeException {}
