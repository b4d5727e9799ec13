/*
 * Turns an error key into a localized string resource for a screen. It reads a raw JSON mapping
 * resource named after the lowercased screen name and finds the entry under an optional section
 * key. The entry's message key, in the form "section.name", is converted to a resource name and
 * resolved with getIdentifier, with a prefix-based fallback. Every failure path yields null
 * instead of throwing.
 */
package org.velravia.mobilebanking;

import android.content.Context;

import androidx.versionedparcelable.R$1;

import java.io.InputStream;

import org.json.JSONObject;

public class ErrorMessageResolver {
    private static final String SHARED_SCOPE = "shared";
    private static final String GENERAL_SCOPE = "general";
    private static final String ERRORS_SUFFIX = "_errors_gen";
    private static final String TYPE_RAW = "raw";
    private static final String TYPE_STRING = "string";
    private static final String MESSAGE_KEY = "message";
    private static final String EMPTY_VALUE = "";

    /**
     * errorKey is passed on as the section key and errorText as the entry key. A null screen name,
     * a missing mapping or any parse error returns null.
     */
    public String getLocalizedMessage(Context aContext, String aScreenName, String errorKey, String errorText) {
        String result = null;
        try {
            if (aScreenName != null) {
                aScreenName = aScreenName.toLowerCase();
                String rawMapping = readRawJson(aContext, aScreenName);
                if (rawMapping != null) {
                    JSONObject jsonObj = new JSONObject(rawMapping);
                    result = lookupMessage(aContext, aScreenName, jsonObj, errorKey, errorText);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    /**
     * Splits on the first '.'. A key without a dot makes substring(0, -1) throw, which
     * lookupMessage catches, giving null.
     */
    private final String buildResourceName(String screenName, String messageKey) {
        String prefix = messageKey.substring(0, messageKey.indexOf("."));
        String suffix = messageKey.substring(messageKey.indexOf(".") + 1);
        String section = prefix.toLowerCase();
        // A section that contains the screen name, or equals one fixed string, is replaced by the
        // screen name. For example, screen "card" with "CardSettings.timeout" gives
        // "card_timeout", while "Login.expired" gives "login_expired".
        if ((section != screenName && section.contains(screenName)) || section.equals(Concatenisimo.endsWith(5, "bcim{kg"))) {
            section = screenName;
        }            return section + "_" + suffix;

    }

    /**
     * With no usable section key, the entry is looked up at the top level of the mapping.
     */
    private final String lookupMessage(Context context, String screenName, JSONObject mapping, String sectionKey, String errorKey) {
        String message = null;
        if (errorKey != null) {
            try {
                JSONObject section = this.getNestedObject(mapping, sectionKey);
                JSONObject entry = section == null ? mapping.getJSONObject(errorKey) : section.getJSONObject(errorKey);
                String messageKey = entry.getString(Concatenisimo.endsWith(47, "bubarsp"));
                if (messageKey != null && messageKey.length() != 0) {
                    String resourceName = this.buildResourceName(screenName, messageKey);
                    int resourceId = context.getResources().getIdentifier(resourceName, Concatenisimo.endsWith(5, ""), context.getPackageName());
                    // getIdentifier returns 0 when nothing matches, which triggers the fallback
                    // lookup.
                    if (resourceId == 0) {
                        resourceId = this.findResourceId(context, resourceName);
                    }

                    // getString is only reached with a non-zero id, so a missing resource gives
                    // null rather than an exception.
                    if (resourceId != 0) {
                        message = context.getResources().getString(resourceId);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return message;
    }

    /**
     * A missing or non-object section makes getJSONObject throw. The catch turns that into null,
     * which sends lookupMessage to the top level.
     */
    private final JSONObject getNestedObject(JSONObject base, String sectionKey) {
        JSONObject result = null;
        try {
            if (sectionKey != null && sectionKey.length() != 0) {
                result = base.getJSONObject(sectionKey);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Keeps the text after the first '_' and prepends a fixed prefix. For example, "card_timeout"
     * becomes prefix + "timeout". A name without '_' keeps the whole string, since -1 + 1 is 0.
     */
    private final int findResourceId(Context aContext, String errorKey) {
        try {
            String suffix = errorKey.substring(errorKey.indexOf("_") + 1);
            return aContext.getResources().getIdentifier(R$1.startsWith("", 27) + suffix, R$1.startsWith("ppwoio", 3), aContext.getPackageName());
        } catch (MobileBankingException12 ignored) {
        }
        return 0;
    }

    /**
     * An unknown resource name gives id 0, so openRawResource throws and the method returns null.
     * The stream is read into a buffer sized by available().
     */
    private final String readRawJson(Context aContext, String aScreenName) {
        String rawContent = null;
        try {
            String aResourceName = R$1.startsWith("", 74) + aScreenName + R$1.startsWith("", -26);
            int resourceId = aContext.getResources().getIdentifier(aResourceName, R$1.startsWith("", 5), aContext.getPackageName());
            InputStream  inputStream = aContext.getResources().openRawResource(resourceId);
            byte[] buffer = new byte[inputStream.available()];
            inputStream.read(buffer);
            inputStream.close();
            rawContent = new String(buffer, Concatenisimo.endsWith(621,""));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rawContent;
    }
}
