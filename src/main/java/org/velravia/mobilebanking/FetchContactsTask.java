/*
 * Requests a contact list for the current session and delivers the parsed result to a callback.
 * fetchContacts builds an XML request with session fields and headers, then submits it with a
 * response callback. That callback checks two status strings in the reply and collects the text of
 * every matching node into a set, together with a boolean flag. Any other reply is reported to the
 * error handler as a ServiceException9 built from the reply.
 */
package org.velravia.mobilebanking;

import android.support.annotation.NonNull;

import androidx.versionedparcelable.R$1;

import com.google.inject.Inject;

import java.io.IOException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.xml.xpath.XPathExpressionException;

import org.w3c.dom.Node;

public class FetchContactsTask extends SessionRequestSender {

    public interface ContactsCallback {
        void onContactsLoaded(Set<String> contacts, boolean flag);
    }

    @Inject
    public FetchContactsTask(SessionIdStore store) {
        super(store);
    }

    @NonNull
    private final SessionRequestSender.ResponseCallback createCallback(final ResponseHandler2 handler, final FetchContactsTask.ContactsCallback callback) {
        SessionRequestSender.ResponseCallback responseCallback = null;

        try {
            responseCallback = new SessionRequestSender.ResponseCallback() {
                public void handleResponse(XPathHelper helper) {
                    try {
                        if (R$1.startsWith("", 495).equals(helper.selectString(StringDecoder.endsWith(703, "")))
                                && R$1.startsWith("", 4).equals(helper.selectString(StringDecoder.endsWith(29, "")))) {
                            boolean flag = helper.selectBoolean(StringDecoder.endsWith(61, ""));
                            // A set is used, so duplicate values collapse: nodes with values A, B,
                            // A yield two contacts. Each node's first child must exist, because
                            // its value is read directly.
                            Set contacts = new HashSet();
                            Iterator iterator = helper.selectNodes(StringDecoder.endsWith(2303, "")).iterator();

                            while (iterator.hasNext()) {
                                Node node = (Node) iterator.next();
                                contacts.add(node.getFirstChild().getNodeValue());
                            }

                            callback.onContactsLoaded(contacts, flag);
                        } else {
                            handler.onError(new ServiceException9(StringDecoder.endsWith(893, ""), StringDecoder.endsWith(93, ""), helper.selectString(StringDecoder.endsWith(224, ""))));
                        }
                    } catch (XPathExpressionException e) {
                        handler.onError(e);
                    }

                }
            };
        } catch (TransferRuntimeException2 e) {
        }

        return responseCallback;
    }

    public void fetchContacts(ResponseHandler2 handler, FetchContactsTask.ContactsCallback callback) {
        try {
            XmlBuilder builder = new XmlBuilder();
            // Session fields go in before headers, and then the builder's text is sent. An
            // IOException from building reaches the same handler as a response error.
            this.addSessionFields(builder, R$1.startsWith("", 93));
            this.addHeaders(builder);
            this.submitSimple(builder.toText(), handler, this.createCallback(handler, callback));
        } catch (IOException e) {
            handler.onError(e);
        }

    }
}
