/*
 * Unchecked exception with only the default constructor and no state.
 */
package org.velravia.mobilebanking;

public class AccountException extends RuntimeException {}
