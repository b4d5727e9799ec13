/*
 * Request whose responses are ItemsResponse, always reporting status code 0 and a null operation
 * name.
 */
package org.velravia.mobilebanking;

public class EmptyResponse extends ParseableRequest<ItemsResponse> {

    @Override
    public int getStatusCode() {
        return 0;
    }

    @Override
    public String getOperationName() {
        return null;
    }
}
