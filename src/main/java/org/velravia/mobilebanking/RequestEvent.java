/*
 * Report element named requestEvent that writes its parent's children first, then the request's
 * own content when a request was given.
 */
package org.velravia.mobilebanking;

import java.util.Hashtable;

/**
 * Report of a completed network request.
 */
public class RequestEvent extends AbstractSecurityObject {
    private final XmlElement request;

    public RequestEvent(Uuid session, XmlElement request, TransactionDetails details, Hashtable properties) {
        super(session, details, properties);
        this.request = request;
    }

    @Override
    public void writeChildren(StringBuffer buffer) {
        super.writeChildren(buffer);
        if (request != null) {
            request.writeContent(buffer);
        }
    }

    @Override
    public boolean hasChildren() {
        // A set request counts as a child even when the parent has none.
        return request != null || super.hasChildren();
    }

    @Override
    public void writeContent(StringBuffer buffer) {
        writeElement(buffer, "requestEvent");
    }
}
