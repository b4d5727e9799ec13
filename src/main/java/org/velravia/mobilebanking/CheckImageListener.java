/*
 * Contract for receiving a PagedListState, with one method for the back response and one for the
 * front.
 */
package org.velravia.mobilebanking;

public abstract interface CheckImageListener
{
  public abstract void processBackResponse(PagedListState state);

  public abstract void processFrontResponse(PagedListState state);
}
