/*
 * Single callback that HttpRequestTask calls with both interim and final ApiCallback results.
 */
package org.velravia.mobilebanking;

public interface ResponseHandler3 {

    void handleResponse(ApiCallback callback);
}
