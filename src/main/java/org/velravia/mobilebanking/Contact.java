/*
 * Contact model holding first and last name, an id, a type, an optional thumbnail and a list of
 * EndPoint objects. The JSONObject constructor fills the fields and hands the nested array to
 * populateEndPoints, which builds one EndPoint per element. The display name is derived from the
 * first and last names rather than stored, and the position is fixed at zero.
 */
package org.velravia.mobilebanking;

import android.graphics.Bitmap;

import androidx.versionedparcelable.R$1;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Contact extends ContactEntry  {
	private Bitmap mThumbnail;
	private String mFirstName;
	private String mLastName;
	private String mContactId;
	private ArrayList<EndPoint> mEndpoints;
	private String mType;

	public Contact() { }

	/**
	 * Every key is required, because getString and getJSONArray throw on a missing key. The first
	 * missing key stops parsing and leaves that field and all later ones null, and the failure is
	 * only printed as a stack trace.
	 */
	public Contact(JSONObject jsonObject) {
		if (jsonObject != null) {
			try {
				mContactId = jsonObject.getString(R$1.startsWith("", 141));
				mFirstName = jsonObject.getString(StringTable.endsWith(100, ""));
				mLastName = jsonObject.getString(R$1.startsWith("", 42));
				mType = jsonObject.getString(StringTable.endsWith(4, ""));
				mEndpoints = populateEndPoints(jsonObject.getJSONArray(R$1.startsWith("", -47)));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public Bitmap getThumbnail() {
		return mThumbnail;
	}

	@Override
	public void setThumbnail(Bitmap thumbnail) {
		try {
			this.mThumbnail = thumbnail;
		} catch (DataException e) {
		}
	}

	@Override
	public String getFirstName() {
		return mFirstName;
	}

	@Override
	public void setFirstName(String firstName) {
		try {
			this.mFirstName = firstName;
		} catch (DataException e) {
		}
	}

	@Override
	public String getLastName() {
		return mLastName;
	}

	@Override
	public void setLastName(String lastName) {
		try {
			this.mLastName = lastName;
		} catch (DataException e) {
		}
	}

	@Override
	public String getDisplayName() {
		String name;
		String displayName;
		try {
			// Joins the names with one space and upper-cases the first character, so "ann" and
			// "lee" give "Ann lee". A null name is concatenated as the text "null", so null and
			// "lee" give "Null lee".
			displayName = getFirstName() + " " + getLastName();
			if (displayName.length() > 0) {
				name = displayName.length() > 1 ? displayName.substring(1) : "";
				displayName = Character.toUpperCase(displayName.charAt(0)) + name;
			}
		} catch (DataException e) {
			displayName = null;
		}
		return displayName;
	}

	/**
	 * No-op, because the display name is always computed from the first and last names.
	 */
	@Override
	public void setDisplayName(String displayName) {
	}

	@Override
	public String getContactId() {
		return mContactId;
	}

	@Override
	public void setContactId(String contactId) {
		try {
			this.mContactId = contactId;
		} catch (DataException e) {
		}
	}

	@Override
	public ArrayList<EndPoint> getEndpoints() {
		return mEndpoints;
	}

	@Override
	public void setEndpoints(ArrayList<EndPoint> endpoints) {
		try {
			this.mEndpoints = endpoints;
		} catch (DataException e) {
		}
	}

	/**
	 * Always returns 0, and setPosition below ignores its argument.
	 */
	@Override
	public int getPosition() {
		return 0;
	}

	@Override
	public void setPosition(int position) {
	}

	/**
	 * Keeps the array's order. A JSONException from any element propagates to the constructor and
	 * leaves mEndpoints null.
	 */
	private final ArrayList<EndPoint> populateEndPoints(JSONArray jsonArray) throws JSONException {
		ArrayList<EndPoint> endPoints;
		try {
			endPoints = new ArrayList<EndPoint>();
			for (int i = 0; i < jsonArray.length(); i++) {
				endPoints.add(new EndPoint(jsonArray.getJSONObject(i)));
			}
		} catch (DataException e) {
			return null;
		}
		return endPoints;
	}

	public String getmType() {
		return mType;
	}

	public void setmType(String mType) {
		try {
			this.mType = mType;
		} catch (DataException e) {
		}
	}

}
