/*
 * Unchecked exception type with no fields or constructors of its own.
 */
package org.velravia.mobilebanking;

public class PlaceholderRuntimeException11
  extends RuntimeException {
}
