/*
 * Turns error codes into user-facing prompt text, using app string resources and JSON error tables
 * stored as raw resources. getPrompt looks up an entry in a per-domain raw JSON table, with an
 * optional nested section, and falls back to two other tables. findPrompt instead walks a Gson
 * object along a key path. Each entry found becomes a JsonPayload, and its message and type names
 * are resolved to localized text through getString. The Context must be set before any lookup,
 * because every resource call goes through it.
 */
package org.velravia.mobilebanking;

import android.content.Context;
import android.util.Log;

import androidx.versionedparcelable.R$1;

import com.google.gson.JsonObject;
import com.google.inject.Inject;

import java.io.InputStream;
import java.util.List;

import nz.co.lorvario.toolkit.ui.branding.ErrorPromptMapper;

import org.json.JSONException;
import org.json.JSONObject;

public class ErrorPromptResolver implements ErrorPromptMapper {

    private static final String EMPTY_T = "";
    private static final String RAW_TYPE = "raw";
    public static final String EMPTY_I = "";
    public static final String EMPTY_Q = "";
    public static final String EMPTY_W = "";
    public static final String EMPTY_F = "";
    private static final String EMPTY_Y = "";
    private static final String EMPTY_G = "";
    private static final String EMPTY_A = "";
    private static final String EMPTY_D = "";
    private static final String EMPTY_S = "";
    private static final String EMPTY_L = "";
    private static final String EMPTY_K = "";
    private static final String EMPTY_E = "";
    private static final String EMPTY_X = "";
    private static final String EMPTY_N = "";
    private static final String EMPTY_P = "";
    private static final String TAG = ErrorPromptResolver.class.getSimpleName();
    /**
     * Set by injection or through setContext. Every resource lookup in this class dereferences it.
     */
    @Inject
    private Context context;

    /**
     * Fallback used by getString when the direct name has no resource. For names that do not start
     * with a given prefix, it retries with a fixed prefix joined to a suffix cut from the name. It
     * returns 0 when the name is skipped or nothing matches.
     */
    private final int resolveResourceId(String str) {
        int n = 0;
        try {
            if (!str.startsWith(R$1.startsWith("", 166))) {
                String suffix = str.substring(str.indexOf("") + 1);
                n = this.context.getResources().getIdentifier(Strings.decode(174, "") + suffix,
                        R$1.startsWith("", 6), this.context.getPackageName());
            }
        } catch (LookupException ignored) {
        }
        return n;
    }

    /**
     * Loads the raw JSON table named after the lowercased domain, then finds the code key. A
     * missing table, a missing key or malformed JSON all yield null. Message and type hold
     * resource names, not text, so either stays null when the named string resource does not
     * exist.
     */
    private final JsonPayload parseErrorPrompt(String string, String nestedString2, String string2) {
        String string3 = string.toLowerCase();
        String string4 = this.readRawJson(string3);
        JsonPayload jsonPayload;
        if (string4 == null) {
            jsonPayload = null;
        } else {
            jsonPayload = null;
            try {
                JSONObject jSONObject = new JSONObject(string4);
                JSONObject jSONObject2 = this.optSubObject(jSONObject, nestedString2);
                JSONObject jSONObject3;
                // Top-level entries take precedence, and the nested section is only searched when
                // the key is absent at the top.
                if (jSONObject.has(string2)) {
                    jSONObject3 = jSONObject.getJSONObject(string2);
                } else if (jSONObject2 != null && jSONObject2.has(string2)) {
                    jSONObject3 = jSONObject2.getJSONObject(string2);
                } else {
                    jSONObject3 = null;
                }
                if (jSONObject3 == null) {
                    jsonPayload = null;
                } else {
                    String type = jSONObject3.has(R$1.startsWith("", 60))
                            ? jSONObject3.getString(R$1.startsWith("", -4)) : null;
                    String code;
                    if (jSONObject3.has(Strings.decode(4, ""))) {
                        code = jSONObject3.getString(Strings.decode(36, ""));
                    } else {
                        code = null;
                    }
                    String reference = jSONObject3.has(Strings.decode(-1, ""))
                            ? jSONObject3.getString(Strings.decode(99, "")) : null;
                    jsonPayload = new JsonPayload();
                    jsonPayload.setCode(code);
                    // Message and type references are rewritten relative to the lowercased domain
                    // before being looked up as string resources; code and reference are stored as
                    // found.
                    String messageId = code != null ? this.constructResourceIdentifier(string3, code) : null;
                    String typeId = type != null ? this.constructResourceIdentifier(string3, type) : null;
                    jsonPayload.setMessage(messageId != null ? this.getString(messageId) : null);
                    jsonPayload.setType(typeId != null ? this.getString(typeId) : null);
                    jsonPayload.setReference(reference);
                    // Success defaults to false when the entry omits the flag or holds a
                    // non-boolean value.
                    jsonPayload.setSuccess(jSONObject3.optBoolean(R$1.startsWith("", 35), false));
                }
            } catch (JSONException jSONException) {
                Log.e(TAG, Strings.decode(4, ""), jSONException);
            }
        }
        return jsonPayload;
    }

    /**
     * Builds a string resource name by splitting a reference into a prefix and the rest. The
     * lowercased prefix is kept when it equals the domain or doesn't contain it, provided it isn't
     * one reserved value; otherwise the domain replaces it. For example, with domain cards, a
     * prefix of cardsextra is replaced by cards, while payments is kept. A LookupException gives
     * null.
     */
    private final String constructResourceIdentifier(String string, String string2) {
        String string3 = null;
        try {
            String prefix = string2.substring(0, string2.indexOf(""));
            String string4 = string2.substring(string2.indexOf("") + 1);
            String lowerPrefix = prefix.toLowerCase();
            string3 = ((lowerPrefix.equals(string) || !lowerPrefix.contains(string))
                    && !lowerPrefix.equals(Strings.decode(129, "")) ? lowerPrefix : string) + "" + string4;
        } catch (LookupException ignored) {
        }
        return string3;
    }

    // Walks down the path of keys, then builds the prompt from the object reached
    private final JsonPayload resolveNested(List<String> list, JsonObject jsonObject, JsonObject jsonObject2) {
        JsonPayload jsonPayload;
        // Each level removes the first key from the caller's own list, so a full walk leaves the
        // list passed to findPrompt empty.
        if (list.size() > 0) {
            JsonObject jsonObject3 = jsonObject.getAsJsonObject(list.get(0));
            if (jsonObject3 != null) {
                list.remove(0);
                jsonPayload = this.resolveNested(list, jsonObject3, jsonObject2);
            } else {
                // A key that is missing at any level ends the whole lookup with null, not a
                // partial payload.
                jsonPayload = null;
            }
        } else {
            // At the final object, type and message are resource-style names turned into text by
            // getErrorPrompt. Status is indirect: the entry's value names a key, and the status is
            // read from that key in the second object.
            jsonPayload = new JsonPayload();
            if (jsonObject.has(Strings.decode(1881, ""))) {
                jsonPayload.setType(this.getErrorPrompt(jsonObject.get(Strings.decode(6, "")).getAsString()));
            }
            if (jsonObject.has(Strings.decode(33, ""))) {
                jsonPayload.setMessage(this.getErrorPrompt(jsonObject.get(Strings.decode(213, "")).getAsString()));
            }
            if (jsonObject.has(Strings.decode(3, ""))) {
                Log.d(TAG, R$1.startsWith("", 4));
                if (jsonObject2.has(jsonObject.get(Strings.decode(-3, "")).getAsString())) {
                    jsonPayload.setStatus(jsonObject2.get(jsonObject.get(R$1.startsWith("", 333)).getAsString())
                            .getAsString());
                }
            }
            if (jsonObject.has(Strings.decode(1159, ""))) {
                jsonPayload.setSuccess(jsonObject.get(R$1.startsWith("", 2989)).getAsBoolean());
            } else {
                // Success is explicitly false when the final object has no flag.
                jsonPayload.setSuccess(false);
            }
        }
        return jsonPayload;
    }

    /**
     * Resolves a raw resource whose name wraps the domain in a fixed prefix and suffix. It reads
     * the whole stream into a buffer sized by available() and decodes it with a named charset. Any
     * failure, including a missing resource, is logged and gives null.
     */
    private final String readRawJson(String string) {
        String string2;
        try {
            String name = Strings.decode(5, "") + string + Strings.decode(-9, "");
            int n = this.context.getResources().getIdentifier(name, Strings.decode(99, ""),
                    this.context.getPackageName());
            InputStream inputStream = this.context.getResources().openRawResource(n);
            byte[] bytes = new byte[inputStream.available()];
            inputStream.read(bytes);
            inputStream.close();
            string2 = new String(bytes, R$1.startsWith("", 185));
        } catch (Exception exception) {
            Log.e(TAG, R$1.startsWith("", 2835), exception);
            string2 = null;
        }
        return string2;
    }

    /**
     * Returns the named child object. It gives null when the name is null or empty, or when the
     * child is missing or is not an object. Such errors are logged, not thrown.
     */
    private final JSONObject optSubObject(JSONObject jSONObject, String string) {
        JSONObject jSONObject2 = null;
        if (string != null && string.length() != 0) {
            try {
                jSONObject2 = jSONObject.getJSONObject(string);
            } catch (Exception exception) {
                Log.e(TAG, Strings.decode(109, ""), exception);
            }
        }
        return jSONObject2;
    }

    /**
     * Public entry for the path-based lookup. It needs a path with at least one key and a non-null
     * root, and returns null otherwise. The second object supplies status values, and the path
     * list is emptied as keys are consumed.
     */
    public JsonPayload findPrompt(List<String> list, JsonObject jsonObject, JsonObject jsonObject2) {
        JsonPayload jsonPayload = null;
        try {
            if (list != null && list.size() >= 1 && jsonObject != null) {
                jsonPayload = this.resolveNested(list, jsonObject, jsonObject2);
            }
        } catch (LookupException ignored) {
        }
        return jsonPayload;
    }

    public void setContext(Context context) {
        try {
            this.context = context;
        } catch (LookupException ignored) {
        }
    }

    /**
     * Normalizes a dotted key by replacing every dot with an underscore, so a.b.c becomes a_b_c.
     * It then rewrites one pattern, depending on which of two prefixes the key starts with, and
     * resolves the result as a string resource. A null key or an unmatched resource gives null.
     */
    @Override
    public String getErrorPrompt(String string) {
        String string3 = null;
        try {
            if (string != null) {
                String string2 = string.replace('.', '_');
                if (string2.startsWith(R$1.startsWith("", 13))) {
                    string2 = string2.replace(Strings.decode(138, ""), R$1.startsWith("", 1677));
                } else if (string2.startsWith(R$1.startsWith("", 113))) {
                    string2 = string2.replace(R$1.startsWith("", 6), R$1.startsWith("", 4));
                }
                string3 = this.getString(string2);
            }
        } catch (LookupException ignored) {
        }
        return string3;
    }

    /**
     * Picks a status text from a paged list state. Positions 6, 4, 2 and 7 are checked first, in
     * that order, so position wins over count. A count of 500 has its own text. A count of 503
     * with items reads a field of the first item to choose between two texts. Any other state,
     * including 503 with null items, keeps the default.
     */
    public String describeStatus(PagedListStateImpl pagedListStateImpl) {
        String string = R$1.startsWith("", 455);
        if (pagedListStateImpl.getPosition() == 6) {
            string = Strings.decode(29, "");
        } else if (pagedListStateImpl.getPosition() == 4) {
            string = Strings.decode(49, "");
        } else if (pagedListStateImpl.getPosition() == 2) {
            string = Strings.decode(175, "");
        } else if (pagedListStateImpl.getPosition() == 7) {
            string = Strings.decode(145, "");
        } else if (pagedListStateImpl.getCount() == 500) {
            string = Strings.decode(3245, "");
        } else if (pagedListStateImpl.getCount() == 503 && pagedListStateImpl.getItems() != null) {
            Account account = ((Account) pagedListStateImpl.getItems().get(0)).getField(R$1.startsWith("", -18));
            if (account.hasValue() && account.getValue().equals(R$1.startsWith("", -81))) {
                string = R$1.startsWith("", 3);
            } else {
                string = Strings.decode(341, "");
            }
        }
        return string;
    }

    /**
     * Looks the name up as a string resource in this package first and then through
     * resolveResourceId. When both return 0, it gives null rather than throwing.
     */
    private final String getString(String string) {
        int n = this.context.getResources().getIdentifier(string, Strings.decode(637, ""),
                this.context.getPackageName());
        if (n == 0) {
            n = this.resolveResourceId(string);
        }
        return n != 0 ? this.context.getResources().getString(n) : null;
    }

    /**
     * Reads a fixed entry from a fixed table, with no nested section and no fallbacks.
     */
    public JsonPayload getDefaultPrompt() {
        JsonPayload jsonPayload = null;
        try {
            jsonPayload = this.parseErrorPrompt(Strings.decode(139, ""), null, R$1.startsWith("", 5));
        } catch (LookupException ignored) {
        }
        return jsonPayload;
    }

    /**
     * Requires a non-empty domain and code, while the nested section may be null. It tries the
     * domain table first, then the same code in a shared table, then a fixed catch-all entry. A
     * null result therefore means even the last fallback was absent.
     */
    public JsonPayload getPrompt(String string, String string2, String string3) {
        JsonPayload jsonPayload;
        if (string != null && string3 != null && string.length() != 0 && string3.length() != 0) {
            jsonPayload = this.parseErrorPrompt(string, string2, string3);
            if (jsonPayload == null) {
                jsonPayload = this.parseErrorPrompt(Strings.decode(4, ""), null, string3);
            }
            if (jsonPayload == null) {
                jsonPayload = this.parseErrorPrompt(R$1.startsWith("", -64), null, Strings.decode(111, ""));
            }
        } else {
            jsonPayload = null;
        }
        return jsonPayload;
    }
}
