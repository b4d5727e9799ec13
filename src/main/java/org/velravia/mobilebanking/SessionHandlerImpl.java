/*
 * Fetches content through a SessionStore client, strips and joins its lines, and turns the result
 * into accounts with a CardFetcher, packing them into a PagedListStateImpl. loadRecords does this
 * synchronously and returns the state. dispatchRequest hands a RecordCallback to the client
 * instead, and its onSessionEnd repeats the same parse and delivers the state to a ResultCallback.
 * Position 0 marks a non-null account list and position 1 a null one.
 */
package org.velravia.mobilebanking;

import android.util.Log;

import androidx.versionedparcelable.R$1;

import java.util.ArrayList;
import java.util.HashMap;

public class SessionHandlerImpl implements SessionHandler {

    public SettingsStore profile;
    /**
     * Defaults to a DefaultResponseMapper; setDataSource replaces it, and a pending callback also
     * sees the replacement.
     */
    public CardFetcher dataSource = new DefaultResponseMapper();
    public JsonMapper collector;
    public SessionStore client;

    @Override
    public SettingsStore getProfile() {
        return profile;
    }

    /**
     * Loads the given url through the client and parses the cleaned-up
     * response into accounts.
     *
     * @param params map of additional params
     * @return the parsed result, or {@code null} on a handler error
     */
    @Override
    public PagedListStateImpl loadRecords(String url, HashMap<String, String> params) {
        PagedListStateImpl ret = null;

        try {
            // Requires setClient to have been called first; null content leaves accountHtml null
            // for fetchCards.
            JsonPayloadHolder response = client.loadAccount(url);
            String accountHtml = null;

            if (response.getContent() != null) {

                accountHtml = stripWhitespace(response.getContent());

            }
            Log.i(Strings.endsWith(5, ""), R$1.startsWith("", 45));

            // Built before the null check, so a normal return always gives a non-null state; only
            // a HandlerException turns the result into null.
            ret = new PagedListStateImpl();
            ArrayList<Account> accounts = dataSource.fetchCards(null, accountHtml, null);
            if (accounts != null) {
                Log.i(Strings.endsWith(189, ""),
                        R$1.startsWith("", 6));
                // Position 0 with the account list marks success; the else branch records position
                // 1 and a name instead.
                ret.setPosition(0);
                ret.setSelectedItems(accounts);

            } else {
                Log.e(R$1.startsWith("", 1449), Strings.endsWith(5, ""));
                ret.setPosition(1);
                ret.setName(R$1.startsWith("", 5));
            }
        } catch (HandlerException e) {
            ret = null;
        }
        return ret;
    }

    /**
     * Splits the text, cleans up and trims each part and joins the parts.
     */
    public String stripWhitespace(String str) {
        // The separator and the removal string are used as regular expressions, by split and
        // replaceAll respectively. Example: parts " a ", "b" and " c" give "abc", provided the
        // removal pattern matches nothing in them, since the cleaned and trimmed parts are joined
        // with no separator. An empty input splits into one empty part and yields "".
        String ret = null;
        try {
            ret = "";
            String hold = Strings.endsWith(4, "");
            String[] lines = str.split(hold);
            hold = R$1.startsWith("", 34);
            for (int i = 0; i < lines.length; i++) {
                ret += lines[i].replaceAll(hold, "").trim();
            }
        } catch (HandlerException ex) {
            // return null
            ret = null;
        }
        return ret;
    }

    @Override
    public JsonMapper getFilter() {
        return null;
    }

    @Override
    public String getLastError() {
        return null;
    }

    @Override
    public void setProfile(SettingsStore profile) {
        try {
            this.profile = profile;
        } catch (HandlerException ex) {
        }
    }

    public void setDataSource(CardFetcher dataSource) {
        try {
            this.dataSource = dataSource;
        } catch (HandlerException ex) {
        }
    }

    @Override
    public ParamsBuilder getEventListener() {
        return null;
    }

    @Override
    public void setEventListener(ParamsBuilder baseClass) {
    }

    @Override
    public boolean dispatchRequest(ResultCallback listener, String uri, HashMap<String, String> data) {
        boolean ret = false;
        try {
            // The callback captures the listener, profile and uri at dispatch time;
            // verifySetting's result is returned as is, and false is returned if HandlerException
            // is thrown.
            RecordCallback cl = new RecordCallback(dataSource, listener, profile, uri);
            ret = client.verifySetting(uri, cl);
        } catch (HandlerException ex) {
        }
        return ret;
    }

    @Override
    public void setUrl(String url) {

    }

    @Override
    public void setClient(SessionStore client) {
        try {
            this.client = client;
        } catch (HandlerException ex) {
        }
    }

    @Override
    public void setCollector(JsonMapper collector) {

    }

    /**
     * Completes an asynchronous request: onSessionStart ignores its response, and onSessionEnd
     * parses the response and passes the state to request.onResult.
     */
    protected class RecordCallback implements SessionCallback {
        public ResultCallback request;
        public SettingsStore profile;
        public CardFetcher dataSource;
        public String query;

        public RecordCallback(CardFetcher dataSource, ResultCallback request, SettingsStore cookies, String query) {

            this.dataSource = dataSource;
            this.request = request;
            this.profile = cookies;
            this.query = query;
        }

        @Override
        public void onSessionStart(JsonPayloadHolder response) {

        }

        @Override
        public void onSessionEnd(JsonPayloadHolder response) {
            try {
                String accountHtml = null;
                if (response.getContent() != null) {
                    accountHtml = stripWhitespace(response.getContent());

                }
                Log.e(Strings.endsWith(164, ""),
                        R$1.startsWith("", -69));

                PagedListStateImpl pr = new PagedListStateImpl();
                // Uses the outer handler's current dataSource, not the copy stored in this
                // callback's own field, so a setDataSource call after dispatch changes how the
                // response is parsed.
                ArrayList<Account> accounts = SessionHandlerImpl.this.dataSource.fetchCards(null, accountHtml, null);
                if (accounts != null) {
                    Log.i(R$1.startsWith("", 51), R$1.startsWith("", 92));
                    pr.setPosition(0);
                    pr.setSelectedItems(accounts);
                } else {
                    Log.e(R$1.startsWith("", 5), R$1.startsWith("", 36));
                    pr.setPosition(1);
                    pr.setName(Strings.endsWith(5, ""));
                }
                // Called for both the list outcome and the null-list outcome; a HandlerException
                // skips it, and the listener then gets no result at all.
                this.request.onResult(pr);
            } catch (HandlerException e) {
            }
        }
    }
}
