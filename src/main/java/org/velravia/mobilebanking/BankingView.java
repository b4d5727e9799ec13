package org.velravia.mobilebanking;

import android.content.Context;
import android.graphics.Bitmap;

import org.json.JSONObject;

public interface BankingView
{
    void showMainScreen ();

    void clearFields ();

    void showError ();

    void showProgress ();

    void hideKeyboard ();

    void showConfirmation(boolean retry,
                          boolean requireServer,
                          String message,
                          boolean authenticate,
                          String primaryButton);

    void startFlow (Context context);

    void goBack ();

    void refresh ();

    void showQrCode(String accountNumber, Bitmap image, String seed);

    void showTitle(String title);

    void showMessage(boolean success,
                     boolean retry,
                     String message,
                     boolean startApp);

    void showToast(String message);

    void handleResponse(JSONObject response, ResultCallback callback);

    void showAccounts(OtpDevice[] devices);

    void showDetails(D2CResponse response);

    void dismissDialog();

    interface ResultCallback
    {
        void onResult(boolean isProvisioned);
    }
}
