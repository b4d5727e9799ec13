/*
 * Wraps a service response. When the body passes a key check and gives a non-empty string,
 * ChallengeData is built from the whole body; createError turns error JSON into a
 * JsonServiceResponse.
 */
package org.velravia.mobilebanking;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Result wrapper that carries optional challenge details.
 * 
 */
public class ResultWithDetails extends ResponseData {

    public static final String EMPTY = "";
    private ChallengeData details;

    public ResultWithDetails(JSONObject json) {

        super(json);

        if (getBody() != null) {
           String value ;
                try {

               
                if(getBody().has(Strings.endsWith(-17, ""))){
                	value = getBody().getString(Strings.endsWith(4, ""));
				}else{
					// A missing key, or an empty string, leaves details null. A JSONException is
					// printed and also leaves details null, so getDetails may return null.
					value = null ;
				}
				if ( null != value && value.length() > 0) {
					details = new ChallengeData(getBody());
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public ProfileData createError(JSONObject json) {

        ProfileData result = null;

        try {
            // If building the JsonServiceResponse throws ConnectionException, createError returns
            // null.
            result = new JsonServiceResponse(json);
        } catch (ConnectionException e) {

        }

        return result;
    }

    public ChallengeData getDetails() {
        return details;
    }

    public void setDetails(ChallengeData details) {
        try{
        this.details = details;
    }
    catch (ConnectionException oConnectionException)
	{
    	
    }
  }
}
