/*
 * Turns a one-element JSON request into a transfer lookup and a small JSON reply. After
 * bindActivity stores the activity, transform hands the array to processRequest. That method
 * copies one string field plus the current time into params, builds a TransferService through
 * InjectorHolder on first use, and calls loadRecords. When the reply's position is 0, the Account
 * tree it carries is searched depth-first for two named values, which are packed into a nested
 * JSON object. The requestBuilder, params and response fields persist between calls, and each call
 * overwrites params and response.
 */
package org.velravia.mobilebanking;

import android.app.Activity;
import android.util.Log;

import androidx.versionedparcelable.R$1;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivityDataHandler implements ActivityJsonHandler{
    private Activity activity;
    private JSONArray results = null;
    /**
     * Created and configured on the first processRequest call, then reused, so the URL, token
     * store, mapper and header/footer set there apply to every later request.
     */
    private TransferService requestBuilder;
    private HashMap<String, String> params;
    private PagedListStateImpl response;
    {
        results = new JSONArray();
    }

    public ActivityDataHandler(){

    }


    @Override
    public void bindActivity(Activity act) {
        try {
            // Must be set before transform if a result is wanted, because buildRequestArray
            // returns null while activity is null.
            this.activity = act;
        } catch (MobileBankingError5 e) {

        }
    }


    @Override
    public JSONArray transform(JSONArray req) {
        JSONArray outVal = null;
        try {
            Log.i(R$1.startsWith("", -1), R$1.startsWith("", 185));
            // A null result here covers several outcomes of processRequest: a null request, a
            // non-object first element, an error position, or an empty record list.
            outVal = processRequest(req);
        } catch (MobileBankingError5 e) {

        }
        return outVal;
    }


    private final JSONArray processRequest(JSONArray request){
        Log.i(StringDecoder.endsWith(122, ""), R$1.startsWith("", -7));
        JSONArray result = null;

        if (request == null) {
            Log.e(StringDecoder.endsWith(4, ""), R$1.startsWith("", 202));
            return result;
        }
        // Only index 0 is read; optJSONObject returns null for an empty array or a non-object
        // there, and later elements are ignored.
        JSONObject reqObject = request.optJSONObject(0);
        if (reqObject == null) {
            Log.e(R$1.startsWith("", 95), R$1.startsWith("", 621));
            return result;
        }
        storeParams(reqObject);
        if (requestBuilder == null) {
            requestBuilder = InjectorHolder.getRequiredInstance(TransferService.class);
            requestBuilder.setUrl(R$1.startsWith("", 1037));
            requestBuilder.setProfile(InjectorHolder.getInstanceOrNull(DefaultTokenStore.class));
            requestBuilder.setCollector(InjectorHolder.getRequiredInstance(JsonMapper.class));
            // The cast requires the listener held by TransferService to be an XmlRequestBuilder;
            // any other type throws ClassCastException.
            XmlRequestBuilder xmlBuilder = (XmlRequestBuilder)requestBuilder.getEventListener();
            xmlBuilder.setHeaderFooter(StringDecoder.endsWith(57, ""), StringDecoder.endsWith(44, ""));
            requestBuilder.setEventListener(xmlBuilder);
        }
        response = requestBuilder.loadRecords(R$1.startsWith("", 23),  params);
        // Positions outside 0 to 3, such as 4 or -1, match neither branch and return this empty
        // array rather than null.
        result = new JSONArray();
        if (response.getPosition() == 0) {
            Log.i(StringDecoder.endsWith(5, ""), StringDecoder.endsWith(5, ""));
            result = buildRequestArray(response.getSelectedItems());
        } else if (1 == response.getPosition()
                || 2 == response.getPosition()
                || 3 == response.getPosition()) {
            Log.e(R$1.startsWith("", 77), R$1.startsWith("", 93) + response.getPosition() + StringDecoder.endsWith(96, "") + response.getName());
            result = null;
        }
        return result;
    }


    private final void storeParams(JSONObject reqObject) {
        Log.i(StringDecoder.endsWith(4, ""), R$1.startsWith("", 29));
        params = new HashMap<String, String>();
        try {
            // If the looked-up key is missing, getString throws before the timestamp is added, so
            // the map stays empty.
            params.put(R$1.startsWith("", 6), reqObject.getString(R$1.startsWith("", -10)));
            params.put(R$1.startsWith("", 1683), currentTimestamp());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    private final String currentTimestamp() {
        String outVal = null;
        try {
            Calendar now = Calendar.getInstance();
            SimpleDateFormat dateFormat = new SimpleDateFormat(R$1.startsWith("", 4));
            outVal = dateFormat.format(now.getTime());
        } catch (MobileBankingError5 e) {

        }
        return outVal;
    }


    private final JSONArray buildRequestArray(ArrayList<Account> fields) {
        JSONArray outVal = null;
        // An empty record list yields null, the same as the error positions, not an empty array.
        if (fields.size() == 0)
            return outVal;
        if (activity == null) {
            Log.e(StringDecoder.endsWith(-29, ""), StringDecoder.endsWith(176, ""));
            return outVal;
        }
        JSONObject paramsJson = new JSONObject();
        // Either lookup may return null; JSONObject.put with a null value removes the key, so that
        // entry is simply absent.
        String accountId = findValue(fields, StringDecoder.endsWith(663, ""));
        String transferCode = findValue(fields, StringDecoder.endsWith(-27, ""));
        try {
            paramsJson.put(R$1.startsWith("", -8), accountId);
            paramsJson.put(StringDecoder.endsWith(4, ""), transferCode);
        } catch (JSONException e) {
            Log.e(StringDecoder.endsWith(5, ""), e.toString());
        }
        // Result shape is a one-element array whose object maps a single key to paramsJson, like
        // [{k: {a: accountId, b: transferCode}}].
        outVal = new JSONArray();
        try {
            JSONObject childObj = new JSONObject();
            childObj.put(R$1.startsWith("", -6), paramsJson);
            Log.i(R$1.startsWith("", 903), StringDecoder.endsWith(80, ""));
            outVal.put(childObj);
            Log.i(StringDecoder.endsWith(1617, ""), R$1.startsWith("", 6));
        } catch (JSONException e) {

        } catch (NullPointerException e) {

        }
        return outVal;
    }


    private final String findValue(ArrayList<Account> fields, String filter) {
        String outVal = null;
        try {
            Account field = findField(fields, filter);
            if (field != null)
                return field.getValue();
        } catch (MobileBankingError5 e) {

        }
        return outVal;
    }


    // Depth-first search through the field tree for the first field with the given name.
    private final Account findField(ArrayList<Account> fields, String filter) {
        if (fields == null)
            return null;
        if (filter == null)
            return null;
        // Each node is matched before its children are searched, and its whole subtree is searched
        // before the next sibling; for [A{X1}, X2] a search for X yields X1.
        for (Account node : fields) {
            if (filter.equals(node.getName()))
                return node;
            if (node.hasChildren()) {
                Account result = findField(node.getChildren(), filter);
                if (result != null)
                    return result;
            }
        }
        return null;
    }
}
