/*
 * Declares an unchecked exception with an explicit no-argument constructor and no fields.
 */
package org.velravia.mobilebanking;

public class AlertRuntimeException2 extends RuntimeException {

  public AlertRuntimeException2() {}
}
