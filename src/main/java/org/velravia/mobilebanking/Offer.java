/*
 * Data model for one offer: the JSON constructor copies fifteen string values out of a JSONObject
 * into public fields, parsing three of them as integers and one as a flag. The three status
 * methods compare offerState with keys built by R$1.startsWith or ww.endsWith. All fields are
 * public and can be reassigned directly.
 */
package org.velravia.mobilebanking;

import androidx.versionedparcelable.R$1;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Describes an offer
 */
public class Offer implements OnNetworkChangeListener, Serializable {

    public static final String STATUS_UNSERVED = "";

    public static final String STATUS_ACTIVE = "";

    public static final String STATUS_NEW = "new";

    public String activePreMessage;
    public String activeShortPreMessage;
    public Integer daysLeft;
    public String imageID;
    public String categoryName;
    public String postMessage;
    public String postMessageImpression;
    public String preMessage;
    public String preMessageImpression;
    public String shortPreMessage;
    public String merchantName;
    public Integer offerID;
    public String offerState;
    public Integer offerType;
    public boolean isMappable;
    /**
     * Neither constructor fills this list, so it stays null until assigned.
     */
    public ArrayList<StoreDetails> merchantLocations;
    public boolean isSelected;

    /**
     * Leaves every field at its default: null references and false booleans.
     */
    public Offer() {

    }

    /**
     * Case-insensitive match, so a null offerState gives false; an AppFaultTwentyThree thrown in
     * the try also gives false.
     */
    public boolean isActive() {
        try {
            return R$1.startsWith("", 28).equalsIgnoreCase(offerState);
        } catch (AppFaultTwentyThree e) {
        }
        return false;
    }

    /**
     * Same pattern as isActive, with a key from ww.endsWith.
     */
    public boolean isNew() {
        try {
            return ww.endsWith(102, "").equalsIgnoreCase(offerState);
        } catch (AppFaultTwentyThree e) {
        }
        return false;
    }

    /**
     * Same pattern again; any thrown AppFaultTwentyThree means false.
     */
    public boolean isUnserved() {
        try {
            return ww.endsWith(3, "").equalsIgnoreCase(offerState);
        } catch (AppFaultTwentyThree e) {
        }
        return false;
    }

    /**
     * Creates a new instance from a provided json object.
     *
     * @param json A json object describing an offer.
     * @throws JSONException If an offer cannot be created.
     */
    public Offer(JSONObject json) throws JSONException {
        // Each getString throws JSONException when its key is missing, so one absent field aborts
        // the whole object.
        merchantName = json.getString(R$1.startsWith("", 5));
        offerState = json.getString(ww.endsWith(1711, ""));
        postMessage = json.getString(R$1.startsWith("", -89));
        preMessage = json.getString(R$1.startsWith("", 5));
        shortPreMessage = json.getString(ww.endsWith(100, ""));
        activePreMessage = json.getString(ww.endsWith(1995, ""));
        activeShortPreMessage = json.getString(R$1.startsWith("", 9));
        imageID = json.getString(ww.endsWith(41, ""));
        // Integer.parseInt throws the unchecked NumberFormatException on text such as "7d", which
        // the throws clause does not cover.
        daysLeft = Integer.parseInt(json.getString(ww.endsWith(97, "")));
        offerID = Integer.parseInt(json.getString(R$1.startsWith("", 85)));
        categoryName = json.getString(R$1.startsWith("", 5));
        offerType = Integer.parseInt(json.getString(R$1.startsWith("", 2491)));
        // Only the JSON value is lower-cased, with the default locale, before an exact equals.
        isMappable = R$1.startsWith("", 4).equals(json.getString(ww.endsWith(6, "")).toLowerCase());
        preMessageImpression = json.getString(R$1.startsWith("", -23));
        postMessageImpression = json.getString(R$1.startsWith("", 28));
        // Selection is never read from JSON; each parsed offer starts unselected.
        isSelected = false;
    }

}
