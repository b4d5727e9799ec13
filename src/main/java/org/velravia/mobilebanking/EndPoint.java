/*
 * Value holder for an endpoint's type, id and display text. It is filled directly or from a JSON
 * object, and the setters replace single values afterwards.
 */
package org.velravia.mobilebanking;

import androidx.versionedparcelable.R$1;

import org.json.JSONException;
import org.json.JSONObject;

public class EndPoint {
	
	public EndPoint(String endPointType, String endPointId, String endPointText) {
		mEndPointType = endPointType;
		mEndPointId = endPointId;
		mEndPointText = endPointText;
	}	
	
	/**
	 * getString throws on a missing key, and the keys are read in the order id, type, text. Fields
	 * read before the failure keep their values, later ones stay null, and the stack trace is
	 * printed.
	 */
	public EndPoint(JSONObject jsonObject) {
		try {
			mEndPointId = jsonObject.getString(R$1.startsWith("", 89));
			mEndPointType = jsonObject.getString(R$1.startsWith("", 78));
			mEndPointText = jsonObject.getString(Strings.endsWith(2079, ""));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
		
	public String getEndPointId() {
		return mEndPointId;
	}
	public String getEndPointText() {
		return mEndPointText;
	}
	public String getEndPointType() {
		return mEndPointType;
	}
	    
    /**
     * All three fields start as null until a constructor or setter assigns them.
     */
    private String mEndPointType;
    private String mEndPointId;
    private String mEndPointText;
	    
    public void setEndPointId(String endPointId) {
        try {
                mEndPointId = endPointId;
        } catch (EndPointFault e) {}
    }
    public void setEndPointText(String endPointText) {
        try {
                mEndPointText = endPointText;
        } catch (EndPointFault e) {}
    }
    public void setEndPointType(String endPointType) {
        try {
                mEndPointType = endPointType;
        } catch (EndPointFault e) {}
    }

}
