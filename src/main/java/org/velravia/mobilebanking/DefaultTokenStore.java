/*
 * Merges raw JSON config resources into one in-memory object of services keyed by name. Keys from
 * shared configs are also copied into a second object, and only that object answers toggle
 * lookups. Each lookup fetches one part of a service's object and converts it: the field and
 * namespace parts into string maps, the request and response parts into ResourceNode trees. A key
 * loaded again replaces the earlier value, so the order of loadConfig calls decides which value
 * wins. A missing service or part gives null, not an empty result.
 */
package org.velravia.mobilebanking;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

import com.google.inject.Singleton;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The service definitions that the raw JSON configs of the app hold (login_objects,
 * shared_config, ...), one object for each service key:
 * "request" the request template (a tree of nodes), "response" the nodes read from the
 * answer, "namespaces" the XML namespaces of the request, "fields" the answer's field map.
 * A node is a name, or an object of one name whose value is the list of its children.
 */
@Singleton
public class DefaultTokenStore implements SettingsStore {
    private static final String TAG = DefaultTokenStore.class.getSimpleName();
    private static final String REQUEST = "request";
    private static final String RESPONSE = "response";
    private static final String NAMESPACES = "namespaces";
    private static final String FIELDS = "fields";
    private static final String ENABLED = "enabled";

    /**
     * services gets every top-level key of every config. shared gets only the keys of configs
     * loaded with isShared.
     */
    private final JSONObject services = new JSONObject();
    private final JSONObject shared = new JSONObject();

    /**
     * Adds the services of a raw JSON resource; a shared config also holds the toggles.
     */
    public void loadConfig(Context context, int rawResId, boolean isShared) {
        try {
            // The whole resource is read and parsed before anything is stored, so a malformed file
            // adds no keys at all; the failure is only logged.
            JSONObject config = new JSONObject(readRaw(context.getResources(), rawResId));
            Iterator<String> keys = config.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // put replaces a value of the same key from an earlier config.
                services.put(key, config.get(key));
                if (isShared) {
                    shared.put(key, config.get(key));
                }
            }
        } catch (IOException | JSONException | Resources.NotFoundException e) {
            Log.e(TAG, "config " + rawResId + " not loaded: " + e.getMessage());
        }
    }

    private static String readRaw(Resources resources, int rawResId) throws IOException {
        InputStream in = resources.openRawResource(rawResId);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            // read returns -1 at the end of the stream, which ends the loop.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } finally {
            // Closes the stream even when a read fails.
            in.close();
        }
    }

    @Override
    public boolean isKnownKey(String key) {
        // A key counts as known only when its value is a JSON object. A key whose value is a plain
        // value, such as a toggle, does not.
        return key != null && services.optJSONObject(key) != null;
    }

    @Override
    public boolean checkToggle(String toggle, boolean defaultValue) {
        // optBoolean also accepts the strings "true" and "false". Anything else, or a missing key,
        // gives defaultValue.
        return shared.optBoolean(toggle, defaultValue);
    }

    @Override
    public HashMap<String, String> fetchMap(String mapName) {
        return stringMap(part(mapName, FIELDS));
    }

    @Override
    public ArrayList<SessionStateListener> listLinks(String listName) {
        return nodes(part(listName, RESPONSE));
    }

    @Override
    public ArrayList<SessionStateListener> listItems(String listName) {
        return nodes(part(listName, REQUEST));
    }

    @Override
    public HashMap<String, String> fetchSettings(String settings) {
        return stringMap(part(settings, NAMESPACES));
    }

    @Override
    public boolean validateJson(JSONObject jsonObject) throws JSONException {
        // Checks only that both parts are present, not what they hold.
        return jsonObject != null && jsonObject.has(REQUEST) && jsonObject.has(RESPONSE);
    }

    @Override
    public boolean resolveFlag(Context context, int resourceName, boolean defaultValue) {
        try {
            // Reads a boolean resource; a missing resource id falls back to defaultValue.
            return context.getResources().getBoolean(resourceName);
        } catch (Resources.NotFoundException e) {
            return defaultValue;
        }
    }

    @Override
    public boolean parseFlag(JSONObject jsonObject) throws JSONException {
        // getBoolean throws JSONException when "enabled" is missing or not a boolean.
        return jsonObject.getBoolean(ENABLED);
    }

    private Object part(String key, String part) {
        // A null key or a service that is not an object gives null, and every converter turns that
        // into a null result.
        JSONObject service = key == null ? null : services.optJSONObject(key);
        return service == null ? null : service.opt(part);
    }

    private static HashMap<String, String> stringMap(Object value) {
        if (!(value instanceof JSONObject)) {
            return null;
        }
        JSONObject object = (JSONObject) value;
        HashMap<String, String> map = new HashMap<>();
        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            // optString turns numbers and booleans into text: {"x":1} maps "x" to "1".
            map.put(key, object.optString(key));
        }
        return map;
    }

    private static ArrayList<SessionStateListener> nodes(Object value) {
        if (!(value instanceof JSONArray)) {
            return null;
        }
        JSONArray array = (JSONArray) value;
        ArrayList<SessionStateListener> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            Object item = array.opt(i);
            // An object with exactly one key is a branch: {"A":["B","C"]} becomes node A with leaf
            // children B and C. Objects with no keys or with several keys fall through and become
            // leaves named by their JSON text.
            if (item instanceof JSONObject && ((JSONObject) item).length() == 1) {
                String name = ((JSONObject) item).keys().next();
                ArrayList<SessionStateListener> children = nodes(((JSONObject) item).opt(name));
                // A branch whose value is not an array still gets an empty child list, never null.
                list.add(new ResourceNode(name, children == null ? new ArrayList<SessionStateListener>() : children));
            } else if (item != null) {
                // Strings and numbers become leaves named by their toString text.
                list.add(new ResourceNode(item.toString()));
            }
        }
        return list;
    }
}
