package org.velravia.mobilebanking;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.util.List;

/**
 * The SSL settings of the native requests: whether the platform's defaults are used, or
 * the public keys that the server's certificate must carry (certificate pinning).
 * Also reads JSON replies into objects.
 */
public interface JsonMapper {

    /** @return true when the platform's certificate checks are used as they are */
    boolean useDefaults();

    /** @return true when the pinning settings are complete */
    boolean isValid();

    /** @return the pinned public keys, each the hex of the key's encoded form */
    List<String> getPublicKeys();

    /**
     * Reads a JSON text into an object of the given class.
     *
     * @return the object, or null when the text is empty or is no JSON of that class
     */
    static <T> T fromJson(String json, Class<T> type) {
        if (json == null || json.trim().length() == 0) {
            return null;
        }
        try {
            return new Gson().fromJson(json, type);
        } catch (JsonParseException e) {
            return null;
        }
    }
}
