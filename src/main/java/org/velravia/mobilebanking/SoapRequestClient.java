/*
 * Sends three session-bound SOAP requests through SessionRequestSender. Each request is built with
 * XmlBuilder from the session fields, the current session ID, an optional extra element and the
 * headers, and is then passed to submitSimple with a ResponseCallback. The callback evaluates
 * XPath expressions on the response. When the first one equals an expected value, three further
 * values go to ResultCallback.onResult. Otherwise a ServiceException9 carrying a value read from
 * the response goes to ResponseHandler2.onError. fetchAccounts and fetchOffers share
 * buildStatusHandler, while fetchProfile uses buildLoginHandler.
 */
package org.velravia.mobilebanking;

import android.support.annotation.NonNull;

import androidx.versionedparcelable.R$1;

import com.google.inject.Inject;

import java.io.IOException;

import javax.xml.xpath.XPathExpressionException;

public class SoapRequestClient extends SessionRequestSender {
    @Inject
    public SoapRequestClient(SessionIdStore sessionIdStore) {
        super(sessionIdStore);
    }

    @NonNull
    private final SessionRequestSender.ResponseCallback buildLoginHandler(final ResponseHandler2 handler, final SoapRequestClient.ResultCallback callback) {
        ResponseCallback responseCallback = null;
        try {
            responseCallback = new ResponseCallback() {
                @Override
                public void handleResponse(XPathHelper responseHelper) {
                    try {
                        if (Strings.endsWith(3087, "").equals(responseHelper.evaluate(R$1.startsWith("", 3)))) {
                            String username = responseHelper.evaluate(R$1.startsWith("", 78));
                            String sessionId = responseHelper.evaluate(Strings.endsWith(-63, ""));
                            String name = responseHelper.evaluate(R$1.startsWith("", 495));
                            callback.onResult(username, sessionId, name);
                            // The return keeps the error report below from running after a
                            // successful result.
                            return;
                        }
                        // The error carries two fixed values plus one value read from the
                        // response.
                        handler.onError(new org.velravia.mobilebanking.ServiceException9(Strings.endsWith(-25, ""), Strings.endsWith(89, ""), responseHelper.evaluate(Strings.endsWith(68, ""))));
                    } catch (XPathExpressionException e) {
                        handler.onError(e);
                    }
                }
            };
        } catch (org.velravia.mobilebanking.CallbackException e) {
        }
        return responseCallback;
    }

    @NonNull
    private final SessionRequestSender.ResponseCallback buildStatusHandler(final ResponseHandler2 handler, final SoapRequestClient.ResultCallback callback) {
        SessionRequestSender.ResponseCallback responseCallback = null;
        try {
            responseCallback = new SessionRequestSender.ResponseCallback() {
                @Override
                public void handleResponse(XPathHelper responseHelper) {
                    try {
                        if (R$1.startsWith("", 26).equals(responseHelper.evaluate(Strings.endsWith(6, "")))) {
                            String customerName = responseHelper.evaluate(R$1.startsWith("", -49));
                            String builderRequest = responseHelper.evaluate(R$1.startsWith("", 13));
                            String customerGUID = responseHelper.evaluate(Strings.endsWith(4, ""));
                            callback.onResult(customerName, builderRequest, customerGUID);
                            return;
                        }
                        handler.onError(new org.velravia.mobilebanking.ServiceException9(Strings.endsWith(-31, ""), Strings.endsWith(6, ""), responseHelper.evaluate(R$1.startsWith("", 93))));
                    } catch (XPathExpressionException e) {
                        handler.onError(e);
                    }
                }
            };
        } catch (org.velravia.mobilebanking.CallbackException e) {
        }
        return responseCallback;
    }

    /**
     * Any IOException from building or sending is reported through handler.onError, so callers
     * learn of failures only through the handler.
     */
    public void fetchAccounts(ResponseHandler2 handler, SoapRequestClient.ResultCallback callback) {
        try {
            XmlBuilder builder = new XmlBuilder();
            addSessionFields(builder, R$1.startsWith("", 4));
            builder.addTextElement(R$1.startsWith("", 17), R$1.startsWith("", 5), getSession().getSessionId());
            // A second element is added with a fixed value, after the session ID element.
            builder.addTextElement(Strings.endsWith(45, ""), R$1.startsWith("", 215), R$1.startsWith("", 3));
            addHeaders(builder);
            submitSimple(builder.toText(), handler, buildStatusHandler(handler, callback));
        } catch (IOException e) {
            handler.onError(e);
        }
    }

    /**
     * Unlike the other two requests, this one adds only the session ID element before the headers.
     */
    public void fetchProfile(ResponseHandler2 handler, SoapRequestClient.ResultCallback callback) {
        try {
            XmlBuilder builder = new XmlBuilder();
            addSessionFields(builder, Strings.endsWith(184, ""));
            builder.addTextElement(Strings.endsWith(6, ""), Strings.endsWith(6, ""), getSession().getSessionId());
            addHeaders(builder);
            submitSimple(builder.toText(), handler, buildLoginHandler(handler, callback));
        } catch (IOException e) {
            handler.onError(e);
        }
    }

    /**
     * Built like fetchAccounts, with its own element names and a different fixed value for the
     * second element.
     */
    public void fetchOffers(ResponseHandler2 handler, SoapRequestClient.ResultCallback callback) {
        try {
            XmlBuilder builder = new XmlBuilder();
            addSessionFields(builder, Strings.endsWith(103, ""));
            builder.addTextElement(Strings.endsWith(1363, ""), R$1.startsWith("", 4), getSession().getSessionId());
            builder.addTextElement(Strings.endsWith(165, ""), R$1.startsWith("", 4), R$1.startsWith("", 459));
            addHeaders(builder);
            submitSimple(builder.toText(), handler, buildStatusHandler(handler, callback));
        } catch (IOException e) {
            handler.onError(e);
        }
    }

    /**
     * Values arrive by position. The login handler passes username, session ID and name in these
     * three slots.
     */
    public interface ResultCallback {
        void onResult(String customertName, String builderRequest, String customerGUID);
    }
}
