/*
 * Single-method callback that receives a PagedListState result.
 */
package org.velravia.mobilebanking;

public interface ResultCallback {
    public void onResult(PagedListState result);
}
