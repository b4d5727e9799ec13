/*
 * Gson-mapped holder for a card's front image and bank logo, each converted by BitmapTypeAdapter;
 * a getter returns null when its key was absent from the JSON.
 */
package org.velravia.mobilebanking;

import android.graphics.Bitmap;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

public class CardImageData {

    @SerializedName("cardFrontImage")
    @JsonAdapter(BitmapTypeAdapter.class)
    private Bitmap cardFrontImage;

    @SerializedName("cardBankLogo")
    @JsonAdapter(BitmapTypeAdapter.class)
    private Bitmap cardBankLogo;

    public Bitmap getCardBankLogo() {
        return cardBankLogo;
    }

    public Bitmap getCardFrontImage() {
        return cardFrontImage;
    }
}
