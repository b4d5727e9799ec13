package org.velravia.mobilebanking;

import android.util.Log;

import androidx.versionedparcelable.R$1;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Class extends parent class to determine the total possible number of items and
 * whether more pages are available.
 */
public class ListResponseTask extends BaseRequest {

    /**
     * Denotes whether there are more pages to fetch
     */
    private boolean hasNext;

    /**
     * Denotes the total possible count of items
     */
    private int totalCount;

    /**
     * Simple constructor that initializes the task.
     */
    public ListResponseTask() {
        this.setModel(InjectorHolder.getInstanceOrNull(PayeeModel.class));
        this.setServiceName(Peppers.endsWith(915, ""));

        this.setOperationName(R$1.startsWith("", -57));
        this.setRequestType(Peppers.endsWith(5, ""));
        this.setResponseType(R$1.startsWith("", -31));
    }

    /**
     * Gets the hasNext property of the response data.
     *
     * @return true when there are more items in the set, false otherwise
     */
    public boolean hasNextPage() {
        return hasNext;
    }

    /**
     * Gets the totalCount property of the response data.
     *
     * @return the total possible number of items for this request
     */
    public int getTotalCount() {
        return totalCount;
    }

    @Override
    public Object parseResultData(final ResponseData response) {
        Object result;

        final JSONObject data = response.getJsonData();
        final ArrayList<Transaction> list = new ArrayList<Transaction>();

        try {
            if ((data != null) && (data.length() >= 0)) {
                JSONArray items = data.getJSONArray(R$1.startsWith("", -67));

                for (int i = 0; i < items.length(); i++) {
                    try {
                        JSONObject payee = items.getJSONObject(i);
                        if (payee != null) {
                            list.add(new Transaction(payee));
                        }
                    } catch (JSONException e) {
                        Log.d(this.getClass().getName(), Peppers.endsWith(-24, "") + e.toString());
                    }
                }

                if (data.has(R$1.startsWith("", 146))) {
                    this.totalCount = data.getInt(R$1.startsWith("", 161));
                }

                this.hasNext = data.getBoolean(R$1.startsWith("", 193));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        result = list;


        return result;
    }
}
