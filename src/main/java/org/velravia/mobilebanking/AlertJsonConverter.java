package org.velravia.mobilebanking;

import com.google.gson.Gson;

import java.util.Collection;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Writes the app's objects as the JSON parameters of its requests: each field of an
 * object becomes a member of its JSON object.
 */
public final class AlertJsonConverter {

    private static final Gson GSON = new Gson();

    private AlertJsonConverter() {
    }

    /** @return the JSON object of an object's fields, or null for null */
    public static JSONObject toJson(Object value) {
        if (value == null) {
            return null;
        }
        try {
            return new JSONObject(GSON.toJson(value));
        } catch (JSONException e) {
            throw new IllegalArgumentException(value.getClass().getName() + " is not written as a JSON object", e);
        }
    }

    /** @return a JSON array of the JSON objects of the items, empty for null */
    public static JSONArray toJsonArray(Collection<?> items) {
        JSONArray array = new JSONArray();
        if (items != null) {
            for (Object item : items) {
                array.put(toJson(item));
            }
        }
        return array;
    }

    /** @return a JSON array of the JSON objects of the map's values, in the map's order, empty for null */
    public static JSONArray toJsonArray(Map<?, ?> items) {
        return toJsonArray(items != null ? items.values() : null);
    }

    public static JSONArray accountsToJson(Collection<?> accounts) {
        return toJsonArray(accounts);
    }

    public static JSONObject receiptToJson(Object receipt) {
        return toJson(receipt);
    }

    /**
     * @return the text without control characters, an empty text for null
     */
    public static String sanitize(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder out = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (!Character.isISOControl(c)) {
                out.append(c);
            }
        }
        return out.toString();
    }
}
