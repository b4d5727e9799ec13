/*
 * Sends one form request over a session. It builds an XML body with the session fields, the client
 * id and two boolean flags, submits it, and inspects the reply through XPath. Success goes to the
 * Callback. Failures from building the body, from XPath evaluation or from an unexpected reply go
 * to the ResponseHandler2 instead.
 */
package org.velravia.mobilebanking;

import androidx.versionedparcelable.R$1;

import com.google.inject.Inject;

import java.io.IOException;

import javax.xml.xpath.XPathExpressionException;

public class FormRequest extends SessionRequestSender {
    @Inject
    public FormRequest(final SessionIdStore sessionIdStore) {
        super(sessionIdStore);
    }

    public void sendRequest(final String clientId, final boolean testFlag, final boolean openFlag, final ResponseHandler2 responseHandler, final Callback callback) {
        final XmlBuilder builder;
        try {
            builder = new XmlBuilder();
            this.addSessionFields(builder, StringTable.endsWith(152, ""));
            builder.addTextElement(StringTable.endsWith(-122, ""), R$1.startsWith("", 4), clientId);
            // String.valueOf renders each flag as "true" or "false".
            builder.addTextElement(R$1.startsWith("", 104), StringTable.endsWith(42, ""), String.valueOf(testFlag));
            builder.addTextElement(StringTable.endsWith(-60, ""), StringTable.endsWith(213, ""), String.valueOf(openFlag));
            this.addHeaders(builder);
            // Each reply leads to either callback.onSuccess or responseHandler.handleError, never
            // both.
            this.submitSimple(builder.toText(), responseHandler, new ResponseCallback() {
                @Override
                public void handleResponse(final XPathHelper xPathHelper) {
                    try {
                        final String resultValue = xPathHelper.evaluate(StringTable.endsWith(213, ""));
                        final String statusValue = xPathHelper.evaluate(StringTable.endsWith(693, ""));
                        // Success needs both the result value and the status value to equal the
                        // same expected string. Otherwise the status value is passed along inside
                        // a ServiceException9.
                        if (StringTable.endsWith(3, "").equals(resultValue) && StringTable.endsWith(3, "").equals(statusValue)) {
                            callback.onSuccess();
                            return;
                        }
                        responseHandler.handleError(new ServiceException9(R$1.startsWith("", 40), StringTable.endsWith(3, ""), statusValue));
                    } catch (XPathExpressionException ex) {
                        responseHandler.handleError(ex);
                    }
                }
            });
        } catch (IOException e) {
            responseHandler.handleError(e);
        }
    }

    public interface Callback {
        void onSuccess();
    }
}
