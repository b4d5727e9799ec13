/*
 * Checked exception whose only content is the detail message passed in.
 */
package org.velravia.mobilebanking;

public class MessageException extends Exception {
  public MessageException(String detailMessage) {
    super(detailMessage);
  }
}
