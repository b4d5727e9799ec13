/*
 * Request whose constructor sets the resource name from InjectorHolder plus service, operation,
 * namespace and version names. parseResultData turns the reply's JSON object into a ListResult,
 * with one AlertItem for each entry of an array and a boolean saying whether more exist.
 */
package org.velravia.mobilebanking;

import android.util.Log;

import androidx.versionedparcelable.R$1;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ListResultParser extends BaseRequest {

    private String tag = ListResultParser.class.getName();

    public ListResultParser() {
        setResourceName(InjectorHolder.getInstanceOrNull(PayeeModel.class));
        setServiceName(StringTable.endsWith(3, ""));
        setOperationName(StringTable.endsWith(3, ""));
        setNamespace(StringTable.endsWith(-3, ""));
        setVersion(StringTable.endsWith(-16, ""));
    }

    @Override
    public Object parseResultData( ResponseData responseData ) {
        JSONObject entry = responseData.getJsonObject();
        ListResult listResult = null;

        try {
            ArrayList<AlertItem> list = new ArrayList<AlertItem>();

            boolean hasMoreList = false;

            // When the key is absent, the more-items flag stays false.
            if ( entry.has( R$1.startsWith( "", 210) ) ) {
                hasMoreList = entry.getBoolean( R$1.startsWith( "", 6) );

            }

            if ( entry.has( R$1.startsWith( "", 6) ) ) {
                JSONArray alertList = entry.getJSONArray( StringTable.endsWith( 3, "") );

                // A missing or empty array gives an empty list, not null.
                if ( alertList != null && alertList.length() > 0 ) {
                    for ( int i = 0; i < alertList.length(); i++ ) {
                        JSONObject alertObject = alertList.getJSONObject( i );
                        list.add( new AlertItem( alertObject ) );
                    }
                }
            }

             listResult = new ListResult( list, hasMoreList );

        } catch (JSONException x ) {
            Log.d( tag, StringTable.endsWith( 41, "") + x.toString() );

            listResult = new ListResult( new ArrayList<AlertItem>(), false );
        }
        return listResult;
    }



}
