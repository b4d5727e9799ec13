/*
 * Unchecked exception with no fields and only the default constructor.
 */
package org.velravia.mobilebanking;

public class ConnectionException3 extends RuntimeException {

}
