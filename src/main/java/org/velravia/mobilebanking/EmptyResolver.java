/*
 * ApiCallback whose parseResponse ignores its input and always returns null.
 */
package org.velravia.mobilebanking;

public class EmptyResolver extends ApiCallback
{
  @Override
  public TextHolder parseResponse(String response)
  {
    return null;
  }
}
