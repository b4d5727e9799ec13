package org.velravia.mobilebanking;

import android.content.Context;

/**
 * The loading overlay of the app's requests, for the services that show it around work of
 * their own, and what the requests share: the app's context and the ways a list is searched.
 */
public class BaseLoader extends ResultParserBase {

    /** How a search matches the text of an item */
    public enum SearchMode {
        CONTAINS,
        SUBSTRING,
        STARTS_WITH,
        WORD_STARTS_WITH
    }

    /** The app's context, set when the app starts */
    public static Context context;

    public void setMessage(String message) {
        setLoadingMessage(message);
    }
}
