/*
 * Sends the login server a version check or a pre-authentication as XML and reads each reply into
 * an AuthResponse. Both requests are built in the same order: session fields named for the
 * operation, the request's own elements, then headers, before the text is submitted. A failure
 * while building or submitting, or while reading the reply, goes to the error handler, and the
 * callback is then not called. The reading helpers search the whole reply for an element and give
 * null, false or 0 when it is absent.
 */
package org.velravia.mobilebanking;

import android.os.Build;

import com.google.inject.Inject;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.xpath.XPathExpressionException;

import org.w3c.dom.Node;

/**
 * The login server's version check and pre-authentication. Requests go through the session
 * request sender; the reply is read into an {@link AuthResponse}: its Status, Detail and
 * Reference, the Value elements (name attribute and text) and, for a pre-authentication, the
 * session fields.
 */
public class AuthService extends SessionRequestSender {

    public interface ResultCallback {
        void onResult(AuthResponse authResponse);
    }

    /**
     * The pre-authentication calls this for every reply it can read, whatever its Status, so the
     * receiver must check the response's status itself.
     */
    public interface SuccessCallback {
        void onSuccess(AuthResponse authResponse, String session, String host, long ttl,
                       boolean mfaLockedAccount, String userId, boolean predictCapable,
                       String mfaOauthToken, String password, Set<String> roles, boolean newUser);
    }

    /**
     * The outcome of a version check or pre-authentication.
     */
    public static class AuthResponse {
        /**
         * readResponse matches the trimmed Status text against these names exactly, so any other
         * text, including lower case, becomes FAILURE.
         */
        public enum Status {
            SUCCESS,
            UPDATE_AVAILABLE,
            UPDATE_REQUIRED,
            VERSION_ERROR,
            FAILURE
        }

        private final Status status;
        private final String detail;
        private final String reference;
        /**
         * Maps each Value's name attribute to its text; when a name repeats, the later Value's
         * text replaces the earlier one.
         */
        private final Map<String, String> values;

        public AuthResponse(Status status, String detail, String reference, Map<String, String> values) {
            this.status = status;
            this.detail = detail;
            this.reference = reference;
            this.values = values;
        }

        public Status getStatus() {
            return status;
        }

        public String getDetail() {
            return detail;
        }

        public String getReference() {
            return reference;
        }

        public Map<String, String> getValues() {
            return values;
        }
    }

    @Inject
    public AuthService(SessionIdStore session) {
        super(session);
    }

    public void checkAppVersion(final ResponseHandler2 errorHandler, final ResultCallback callback) {
        try {
            XmlBuilder body = new XmlBuilder();
            addSessionFields(body, "CheckAppVersion");
            // Sends the platform name and the device's Android release string.
            body.addTextElement(null, "Platform", "Android")
                    .addTextElement(null, "OsVersion", Build.VERSION.RELEASE);
            addHeaders(body);
            submitSimple(body.toText(), errorHandler, new ResponseCallback() {
                @Override
                public void handleResponse(XPathHelper reply) {
                    try {
                        // If the reply cannot be read, the XPath error goes to the error handler
                        // and the callback never runs.
                        callback.onResult(readResponse(reply));
                    } catch (XPathExpressionException e) {
                        errorHandler.onError(e);
                    }
                }
            });
        } catch (IOException e) {
            errorHandler.onError(e);
        }
    }

    public void preauthenticate(String tokenization, final ResponseHandler2 errorHandler, final SuccessCallback callback) {
        try {
            XmlBuilder body = new XmlBuilder();
            addSessionFields(body, "Preauthenticate");
            // The tokenization text is sent as given, with no check or change.
            body.addTextElement(null, "Tokenization", tokenization);
            addHeaders(body);
            submitSimple(body.toText(), errorHandler, new ResponseCallback() {
                @Override
                public void handleResponse(XPathHelper reply) {
                    try {
                        AuthResponse response = readResponse(reply);
                        Set<String> roles = new HashSet<String>();
                        // Collects the text of every Role under any Roles element; a duplicate
                        // role is kept once, and a reply with no roles gives an empty set.
                        for (Node role : reply.selectNodes("//Roles/Role")) {
                            roles.add(role.getTextContent());
                        }
                        // Absent strings arrive as null, absent flags as false and an absent Ttl
                        // as 0; the roles are passed as a read-only view.
                        callback.onSuccess(response, text(reply, "Session"), text(reply, "Host"),
                                number(reply, "Ttl"), flag(reply, "MfaLockedAccount"), text(reply, "UserId"),
                                flag(reply, "PredictCapable"), text(reply, "MfaOauthToken"), text(reply, "Password"),
                                Collections.unmodifiableSet(roles), flag(reply, "NewUser"));
                    } catch (XPathExpressionException e) {
                        errorHandler.onError(e);
                    }
                }
            });
        } catch (IOException e) {
            errorHandler.onError(e);
        }
    }

    private static AuthResponse readResponse(XPathHelper reply) throws XPathExpressionException {
        AuthResponse.Status status;
        try {
            // Trimming lets text such as " SUCCESS " match; an unknown name throws
            // IllegalArgumentException, which is caught below.
            status = AuthResponse.Status.valueOf(reply.evaluateString("//Status").trim());
        } catch (IllegalArgumentException e) {
            status = AuthResponse.Status.FAILURE;
        }
        Map<String, String> values = new HashMap<String, String>();
        List<Node> nodes = reply.selectNodes("//Values/Value");
        for (Node node : nodes) {
            values.put(reply.evaluateString(node, "@name"), node.getTextContent());
        }
        return new AuthResponse(status, text(reply, "Detail"), text(reply, "Reference"), values);
    }

    /** @return the text of the element, or null when there is none */
    private static String text(XPathHelper reply, String element) throws XPathExpressionException {
        // Checks that the element exists first, so an absent element gives null rather than
        // whatever evaluating the string returns.
        return reply.selectNode("//" + element) == null ? null : reply.evaluateString("//" + element);
    }

    private static boolean flag(XPathHelper reply, String element) throws XPathExpressionException {
        // True only for the text "true" in any case, so an absent element, "1" or "yes" all give
        // false.
        return Boolean.parseBoolean(text(reply, element));
    }

    private static long number(XPathHelper reply, String element) throws XPathExpressionException {
        String value = text(reply, element);
        // For example, " 300 " gives 300, while a missing or blank element gives 0.
        return value == null || value.trim().isEmpty() ? 0 : Long.parseLong(value.trim());
    }
}
