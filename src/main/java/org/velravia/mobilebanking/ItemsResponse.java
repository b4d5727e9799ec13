/*
 * Gson model for a response whose "items" JSON array becomes a list of AdBanner; getItems returns
 * the stored list itself, not a copy.
 */
package org.velravia.mobilebanking;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ItemsResponse {
    @SerializedName("items")
    private ArrayList<AdBanner> items;

    public void setItems(final ArrayList<AdBanner> items) {
        try {
            this.items = items;
        } catch (MobileBankingException e) {
        }
    }

    public ArrayList<AdBanner> getItems() {
        return this.items;
    }
}
