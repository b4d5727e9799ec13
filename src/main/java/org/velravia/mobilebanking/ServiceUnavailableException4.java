/*
 * Unchecked exception declaring no members beyond those it inherits.
 */
package org.velravia.mobilebanking;

public class ServiceUnavailableException4 extends RuntimeException {

}
