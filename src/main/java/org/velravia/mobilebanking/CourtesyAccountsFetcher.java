/*
 * Requests the courtesy accounts for the current session and turns the reply into a list of
 * CourtesyAccount objects. fetchCourtesyAccounts builds an XML request from session fields, the
 * session id and headers, then submits it together with a ResponseCallback made by
 * createCourtesyHandler. That callback checks one string in the reply against a constant. On a
 * match it reads four values per account node and passes the list to CourtesyCallback. Otherwise,
 * and on any exception, the failure goes to the caller's ResponseHandler2 instead.
 */
package org.velravia.mobilebanking;

import android.support.annotation.NonNull;

import androidx.versionedparcelable.R$1;

import java.io.IOException;
import java.util.ArrayList;

import javax.inject.Inject;
import javax.xml.xpath.XPathExpressionException;

/**
 * Fetches the courtesy accounts
 */

public class CourtesyAccountsFetcher extends SessionRequestSender {

    /**
     * Receives the parsed list only when the reply check passes; on failure only the
     * ResponseHandler2 is called, so exactly one of the two hears about each reply.
     */
    public interface CourtesyCallback {
        public abstract void onAccountsLoaded(ArrayList<CourtesyAccount> courtesyAccounts);
    }

    /**
     * Builds the reply parser that closes over both the error handler and the result callback, so
     * one request's outcome is routed to the pair passed in with it.
     */
    @NonNull
    private final ResponseCallback createCourtesyHandler(final ResponseHandler2 handler,
                                                        final CourtesyCallback callback) {
        try {
            return new ResponseCallback() {
                @Override
                public void handleResponse(XPathHelper xpathHelper2xpathHelper) {
                    try {
                        // Reads a single string from the reply and compares it with a constant;
                        // any other value, including a different string, is treated as a service
                        // error.
                        if(R$1.startsWith("", 6).equals(xpathHelper2xpathHelper.readString(ww.endsWith(178, "")))) {
                            xpathHelper2xpathHelper.readString(ww.endsWith(82, ""));
                            // The number of matched nodes sets both the list capacity and the loop
                            // bound, so zero nodes yields an empty list that is still delivered to
                            // the callback.
                            int size = xpathHelper2xpathHelper.readNodes(ww.endsWith(5, "")).size();

                            ArrayList<CourtesyAccount> courtesyAccounts = new ArrayList<>(size);
                            for(int i = 0; i < size; i++) {
                                org.velravia.mobilebanking.CourtesyAccount courtesyAccount = new org.velravia.mobilebanking.CourtesyAccount();
                                // Each read builds its expression around the position i + 1, so
                                // the loop's first pass (i = 0) reads position 1 and the last pass
                                // (i = size - 1) reads position size.
                                courtesyAccount.setCourtesyStatus(xpathHelper2xpathHelper.readStatus(R$1.startsWith("", 6) + (i + 1) + ww.endsWith(1071, "")));
                                courtesyAccount.setCourtesyAccountNumber(xpathHelper2xpathHelper.readString(ww.endsWith(16, "") + (i + 1) + ww.endsWith(62, "")));
                                courtesyAccount.setCourtesyAccountIdentifier(xpathHelper2xpathHelper.readString(ww.endsWith(11, "") + (i + 1) + R$1.startsWith("", 121)));
                                courtesyAccount.setCourtesyAccountName(xpathHelper2xpathHelper.readString(R$1.startsWith("", 1715) + (i + 1) + ww.endsWith(4, "")));
                                // Because i always equals the list's current size here, inserting
                                // at index i appends, keeping the list in node order.
                                courtesyAccounts.add(i, courtesyAccount);
                            }

                            callback.onAccountsLoaded(courtesyAccounts);
                        } else {
                            // The error carries two constant strings plus one further string read
                            // from the same reply, so the handler gets the reply's own text
                            // alongside them.
                            handler.onError(new ServiceException9(R$1.startsWith("", 58),
                                    R$1.startsWith("", 12),
                                    xpathHelper2xpathHelper.readString(ww.endsWith(163, ""))));
                        }
                    } catch (XPathExpressionException xpathexpressionexception) {
                        // Expression failures and every other exception take the same route, so a
                        // malformed reply never reaches the accounts callback.
                        handler.onError(xpathexpressionexception);
                    } catch (Exception exception) {
                        handler.onError(exception);
                    }
                }
            };
        } catch (ContactRuntimeException5 exception2) {
            return null;
        }
    }

    /**
     * The injected store is handed straight to SessionRequestSender, which supplies the session
     * data read in fetchCourtesyAccounts.
     */
    @Inject
    public CourtesyAccountsFetcher(SessionIdStore sessionIdStore) {
        super(sessionIdStore);
    }

    /**
     * Both handler and callback are used later, asynchronously from the reply; only the
     * IOException path reports synchronously before returning.
     */
    public void fetchCourtesyAccounts(ResponseHandler2 handler, CourtesyCallback callback) {
        try {
            XmlBuilder xml = new XmlBuilder();
            // Session fields are added before the session id element and headers; the finished
            // text is produced only once all three steps are done.
            addSessionFields(xml, R$1.startsWith("", 4));
            xml.addTextElement(ww.endsWith(5, ""), R$1.startsWith("", 493), getSession().getSessionId());
            addHeaders(xml);
            // The same handler is passed twice: to submitSimple for transport failures and inside
            // the parser for reply failures.
            submitSimple(xml.toText(), handler, createCourtesyHandler(handler, callback));
        } catch(IOException exception) {
            handler.onError(exception);
        }
    }
}
