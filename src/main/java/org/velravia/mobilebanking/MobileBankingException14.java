/*
 * Unchecked exception with no members beyond those RuntimeException provides.
 */
package org.velravia.mobilebanking;

public class MobileBankingException14 extends RuntimeException {}
