package org.velravia.mobilebanking;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

import nz.co.lorvario.toolkit.ui.MCDialogueManager;

/**
 * Response event of a REST service method whose failures are described by an error
 * catalog: a raw JSON resource that maps an operation and the error code of the reply
 * to the texts shown for it.
 *
 * @param <T> the type the reply body is read into
 */
public abstract class ParseableRequest<T> extends ApiCallback<T> {

    private static final String TAG = ParseableRequest.class.getSimpleName();

    /** Name of the error code in an error reply. */
    public static final String ERROR_CODE_KEY = "errorCode";

    /*
     * The subclasses name the catalog's resource and the operation under several names: each
     * name hands on to the next, so the one a subclass overrides is the one used.
     */

    /** @return the raw resource holding the error catalog, 0 for none */
    public int getErrorResId() {
        return getErrorResourceId();
    }

    public int getErrorResourceId() {
        return getRawResId();
    }

    public int getRawResId() {
        return getRawResourceId();
    }

    public int getRawResourceId() {
        return getErrorsResource();
    }

    public int getErrorsResource() {
        return getErrorsResourceId();
    }

    public int getErrorsResourceId() {
        return getStatusCode();
    }

    public int getStatusCode() {
        return getCode();
    }

    public int getCode() {
        return 0;
    }

    /** @return the operation whose entries of the catalog describe this request's errors */
    public String getOperationName() {
        return getMethodName();
    }

    public String getMethodName() {
        return getScreenName();
    }

    public String getScreenName() {
        return getResourceName();
    }

    public String getResourceName() {
        return getRequestName();
    }

    public String getRequestName() {
        return getServiceName();
    }

    public String getServiceName() {
        return getOperationLabel();
    }

    public String getOperationLabel() {
        return getErrorMessage();
    }

    public String getErrorMessage() {
        return null;
    }

    /**
     * @return the body of an error reply
     */
    public String getBody() {
        return getLabel();
    }

    @Override
    public TextHolder parseResponse(String response) {
        TextHolder holder = new TextHolder();
        holder.setPrimaryText(response);
        holder.setAlternateText(getOperationName());
        return holder;
    }

    /**
     * @return the error code of the error reply, or the HTTP status when the body has none
     */
    public String getErrorCode() {
        JsonObject body = readBody();
        if (body != null && body.has(ERROR_CODE_KEY) && !body.get(ERROR_CODE_KEY).isJsonNull()) {
            return body.get(ERROR_CODE_KEY).getAsString();
        }
        return getResponse() != null ? String.valueOf(getResponse().code()) : null;
    }

    /**
     * Looks the failure up in the error catalog: the operation, then the error code.
     *
     * @return the prompt for this failure, or the catalog's default prompt
     */
    public JsonPayload getPayload() {
        ErrorPromptResolver resolver = InjectorHolder.getInstanceOrNull(ErrorPromptResolver.class);
        if (resolver == null) {
            return null;
        }
        JsonPayload payload = null;
        JsonObject catalog = readCatalog();
        if (catalog != null) {
            List<String> path = new ArrayList<>();
            path.add(getOperationName());
            path.add(getErrorCode());
            JsonObject body = readBody();
            payload = resolver.findPrompt(path, catalog, body != null ? body : new JsonObject());
        }
        if (payload == null) {
            payload = resolver.getDefaultPrompt();
        }
        return payload;
    }

    /**
     * @return the error reply's body, or null when there is none or it is not an error object
     */
    public ErrorResponse getError() {
        JsonObject body = readBody();
        return body != null ? new Gson().fromJson(body, ErrorResponse.class) : null;
    }

    /**
     * Tells the user of the failure: the prompt of the error catalog in a dialog, with the
     * prompt's type as its title and its status, or else its message, as its text.
     */
    public void handleError() {
        JsonPayload payload = getPayload();
        Context context = InjectorHolder.getInstanceOrNull(Context.class);
        MCDialogueManager dialogueManager = InjectorHolder.getInstanceOrNull(MCDialogueManager.class);
        if (payload != null && context != null && dialogueManager != null) {
            String status = payload.getStatus();
            dialogueManager.createDialogWithOneBtn(context, payload.getType(),
                    status != null && status.length() > 0 ? status : payload.getMessage());
        }
    }

    private JsonObject readBody() {
        String body = getBody();
        if (body == null || body.length() == 0) {
            return null;
        }
        try {
            JsonElement element = new JsonParser().parse(body);
            return element.isJsonObject() ? element.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private JsonObject readCatalog() {
        int resId = getErrorResId();
        Context context = InjectorHolder.getInstanceOrNull(Context.class);
        if (resId == 0 || context == null) {
            return null;
        }
        try (InputStream in = context.getResources().openRawResource(resId);
             Reader reader = new InputStreamReader(in, "UTF-8")) {
            JsonElement element = new JsonParser().parse(reader);
            return element.isJsonObject() ? element.getAsJsonObject() : null;
        } catch (Exception e) {
            Log.e(TAG, String.valueOf(e.getMessage()), e);
            return null;
        }
    }
}
