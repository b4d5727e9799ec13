package org.velravia.mobilebanking;

/**
 * Response event of {@link RestApi}: the reply body is read as text.
 */
public class ResponseEventHandler extends ApiCallback<String> {

    @Override
    public TextHolder parseResponse(String response) {
        TextHolder holder = new TextHolder();
        holder.setPrimaryText(response);
        return holder;
    }
}
