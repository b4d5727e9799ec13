package org.velravia.mobilebanking;

import java.util.Hashtable;

/**
 * Report of a network request that failed; the request is null when none was given.
 */
public final class RequestErrorEvent extends RequestEvent {

    public RequestErrorEvent(Uuid session, XmlElement request, TransactionDetails details, Hashtable properties) {
        super(session, request, details, properties);
    }

    @Override
    public void writeContent(StringBuffer buffer) {
        writeElement(buffer, "requestError");
    }
}
