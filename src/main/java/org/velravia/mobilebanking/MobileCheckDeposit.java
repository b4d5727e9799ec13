/*
 * Data holder for one check deposit: account and routing numbers, amount, date, transaction id,
 * image number and side, and the check image as a Bitmap. Each field is public and carries a Gson
 * serialized name from the constants below. The JSONObject constructor fills only the image side
 * and the image, which it decodes from a Base64 string. Every other field is set through the
 * setters or by Gson.
 */
package org.velravia.mobilebanking;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import androidx.versionedparcelable.R$1;

import com.google.gson.annotations.SerializedName;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class MobileCheckDeposit implements DeliveryInfoContract {

    /**
     * These key names are what Gson writes and reads for each annotated field.
     */
    private static final String ACCOUNT_NUMBER = "accountNumber";
    private static final String CHECK_IMAGE_NUMBER_KEY = "checkImageNumber";
    private static final String CHECK_IMAGE_KEY = "imageData";
    private static final String CHECK_IMAGE_SIDE_KEY = "imageSide";
    private static final String ROUTING_TRANSIT_NUMBERS = "routingTransitNumber";
    private static final String TRANSACTION_AMOUNT = "transactionAmount";
    private static final String TRANSACTION_DATE_KEY = "transactionDate";
    private static final String TRANSACTION_ID_KEY = "transactionId";

    @SerializedName(ACCOUNT_NUMBER)
    public String mAccountNumber;

    @SerializedName(CHECK_IMAGE_NUMBER_KEY)
    public String mCheckImageNumber;

    @SerializedName(CHECK_IMAGE_SIDE_KEY)
    public String mCheckImageSide;

    @SerializedName(ROUTING_TRANSIT_NUMBERS)
    public String mRoutingTransitNumber;

    @SerializedName(TRANSACTION_AMOUNT)
    public double mTransactionAmount;

    @SerializedName(TRANSACTION_DATE_KEY)
    public String mTransactionDate;

    @SerializedName(TRANSACTION_ID_KEY)
    public String mTransactionId;

    @SerializedName(CHECK_IMAGE_KEY)
    public Bitmap mCheckImage;

    /**
     * Leaves every field at its default (null, or 0.0 for the amount) for later setters or Gson to
     * fill.
     */
    public MobileCheckDeposit() {
    }

    /**
     * Absent keys are skipped. A JSONException while reading is logged and leaves that field null,
     * and every field not read here keeps its default.
     */
    public MobileCheckDeposit(final JSONObject checkDeposit) {

        if (checkDeposit.has(R$1.startsWith("", 111))) {
            try {
                mCheckImageSide = checkDeposit.getString(StringDecoder.endsWith(2183, ""));
            } catch (final JSONException e) {
                Log.e(StringDecoder.endsWith(92, ""), e.toString());
            }
        }

        if (checkDeposit.has(R$1.startsWith("", 202))) {
            String base64Bitmap = null;
            try {
                base64Bitmap = checkDeposit.getString(R$1.startsWith("", 351));
            } catch (final JSONException e) {
                Log.e(R$1.startsWith("", 101), e.toString());
            }

            // The string is null when the read failed, and then decoding is skipped.
            if (base64Bitmap != null) {
                try {
                    byte[] byteArray = Base64Util.decodeBase64(base64Bitmap);
                    // BitmapFactory returns null for bytes it cannot decode as an image, so
                    // mCheckImage can still be null after this.
                    if (byteArray != null) {
                        mCheckImage = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
                    }
                } catch (IOException e) {

                }

            }

        }

    }

    public String getAccountNumber() {
        return mAccountNumber;
    }

    public Bitmap getCheckImage() {
        return mCheckImage;
    }

    public String getCheckImageNumber() {
        return mCheckImageNumber;
    }

    public String getCheckImageSide() {
        return mCheckImageSide;
    }

    public String getRoutingTransitNumber() {
        return mRoutingTransitNumber;
    }

    public double getTransactionAmount() {
        return mTransactionAmount;
    }

    public String getTransactionDate() {
        return mTransactionDate;
    }

    public String getTransactionId() {
        return mTransactionId;
    }

    /**
     * Each setter is a plain assignment with no checks, so null and any amount are stored as
     * given.
     */
    public void setAccountNumber(String accountNumber) {
        try {
            mAccountNumber = accountNumber;
        } catch (ParseRuntimeException e) {
            
        }
    }

    public void setCheckImage(Bitmap bitmap) {
        try {
            mCheckImage = bitmap;
        } catch (ParseRuntimeException e) {
            
        }
    }

    public void setCheckImageNumber(String checkNumber) {
        try {
            mCheckImageNumber = checkNumber;
        } catch (ParseRuntimeException e) {
            
        }
    }

    public void setCheckImageSide(String checkSide) {
        try {
            mCheckImageSide = checkSide;
        } catch (ParseRuntimeException e) {
            
        }
    }

    public void setRoutingTransitNumber(String routingTransitNumber) {
        try {
            mRoutingTransitNumber = routingTransitNumber;
        } catch (ParseRuntimeException e) {
            
        }
    }

    public void setTransactionAmount(double amount) {
        try {
            mTransactionAmount = amount;
        } catch (ParseRuntimeException e) {
            
        }
    }

    public void setTransactionDate(String date) {
        try {
            mTransactionDate = date;
        } catch (ParseRuntimeException e) {
            
        }
    }

    public void setTransactionId(String transactionId) {
        try {
            mTransactionId = transactionId;
        } catch (ParseRuntimeException e) {
            
        }
    }
}
