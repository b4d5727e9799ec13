/*
 * Sends a request through an injected plugin executor, turns the reply into a list of
 * MobileCheckDeposit objects and reports to a handler through callbacks named by method.
 * dispatchWithParams refuses a call whose first parameter carries a transaction id already in
 * pendingTransactionIds. routeCallback parses on an AsyncTask background thread, removes the id
 * read from the reply and stores the list in the inherited result field. Back on the main thread
 * it either routes the error or calls the success method. getTransactionImageByIndex reads from
 * that stored list.
 */
package org.velravia.mobilebanking;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import androidx.versionedparcelable.R$1;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import nz.co.lorvario.toolkit.ui.MCDialogueManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CourtesyPayAccountsRequest extends BaseRequest {
    /**
     * Transaction ids that were sent but not yet answered; an id cannot be dispatched again until
     * a reply carrying it is routed.
     */
    private Set<String> pendingTransactionIds = new HashSet();

    /**
     * Sets the executor, handler class and the request, success and exception names that dispatch
     * and the callbacks later rely on.
     */
    public CourtesyPayAccountsRequest() {
        setExecutor(InjectorHolder.getInstanceOrNull(CordovaPluginExecutor.class));
        setHandlerClassName(BankRequestHandler.class.getName());
        setRequestName(R$1.startsWith("", 1035));
        setSuccessMethodName(R$1.startsWith("", 36));
        setExceptionMethodName(StringTable.endsWith(15, ""));
    }

    /**
     * Returns the transaction id from the reply's data, or an empty string when the data is null
     * or lacks the field.
     */
    private final String extractTransactionId(ResponseData resultData) {
        String transactionId = "";
        if (resultData.getData() != null) {
            try {
                transactionId = resultData.getData().getString(StringTable.endsWith(2475, ""));
            } catch (JSONException ignore) {
            }
        }
        return transactionId;
    }

    /**
     * Picks who handles an error. A null error code, or one not containing the looked-up marker,
     * goes to the handler's exception callback with the transaction id. A matching code requires
     * the handler to be a D2CListener, or a RuntimeException is thrown. If showErrors is set and
     * the handler returned false, a default error dialog appears; for errors that require logout,
     * its button calls logoutUser(false) and ignores any CallException.
     */
    private final void handleException(ProfileData profileData, String transactionId) {
        boolean didHandleExceptionByD2C;
        if (profileData.getErrorCode() == null || !profileData.getErrorCode().contains(StringTable.endsWith(1749, ""))) {
            didHandleExceptionByD2C = invokeCallback(this.handler, exceptionMethodName, transactionId, profileData);
        } else if (this.handler instanceof D2CListener) {
            didHandleExceptionByD2C = ((D2CListener) this.handler).handleD2CException(profileData);
        } else {
            throw new RuntimeException(StringTable.endsWith(101, ""));
        }

        if (showErrors && !didHandleExceptionByD2C) {
            MCDialogueManager dialogueManager = InjectorHolder.getInstanceOrNull(MCDialogueManager.class);
            if (profileData.requiresLogout()) {
                dialogueManager.showException(ErrorCodes.DEFAULT, profileData, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        try {
                            InjectorHolder.getInstanceOrNull(LogoutCallback.class).logoutUser(false);
                        } catch (CallException ignore) {
                        }
                    }
                });
            } else {
                dialogueManager.showException(ErrorCodes.DEFAULT, profileData, null);
            }
        }
    }

    /**
     * Reads the transaction id from the first element, which must be a JSONObject. A repeated id
     * is only logged as a warning and nothing is sent; a missing field is printed and also sends
     * nothing.
     */
    @Override
    public void dispatchWithParams(JSONArray array) {
        try {
            String string = ((JSONObject) array.get(0)).getString(R$1.startsWith("", 2501));
            if (!this.pendingTransactionIds.contains(string)) {
                // Marking the id before sending means a repeat that arrives while this request is
                // in flight is rejected.
                this.pendingTransactionIds.add(string);
                super.dispatchWithParams(array);
                return;
            }
            String TAG = R$1.startsWith("", 4);
            Log.w(TAG, StringTable.endsWith(-3, ""));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Bounds check on the parsed list: with three deposits, an i of -1 or 3 returns null, as does
     * any call made before a reply has been parsed.
     */
    public Bitmap getTransactionImageByIndex(int i) {
        ArrayList list = (ArrayList) this.result;
        if (list == null || i < 0 || i > list.size() - 1) {
            return null;
        }
        return ((MobileCheckDeposit) list.get(i)).getCheckImage();
    }

    /**
     * Empty, so postResult hides no overlay for this request.
     */
    @Override
    public void hideLoadingOverlay() {

    }

    /**
     * Creates one MobileCheckDeposit per element of the reply's array. A null reply or null data
     * gives an empty list, and a JSONException partway through keeps the deposits built so far.
     */
    @Override
    public Object parseResultData(ResponseData resultData) {
        ArrayList arrayList = new ArrayList();
        if (resultData != null && resultData.getData() != null) {
            try {
                JSONArray jsonArray = resultData.getData().getJSONArray(R$1.startsWith("", 1269));
                for (int i = 0; i < jsonArray.length(); i++) {
                    arrayList.add(new MobileCheckDeposit(jsonArray.getJSONObject(i)));
                }
            } catch (JSONException ignore) {
            }
        }
        return arrayList;
    }

    @Override
    public void routeCallback(final JSONArray array) {
        try {
            AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {
                private String transactionId;
                private ResponseData response;

                // Runs off the main thread and must set result before postResult reads it;
                // AsyncTask ensures this by running onPostExecute only after doInBackground
                // returns.
                public Void loadData(Void... params) {
                    try {
                        String TAG = R$1.startsWith("", 493);
                        Log.d(TAG, R$1.startsWith("", 182) + array.toString());
                        JSONObject object = CourtesyPayAccountsRequest.this.extractResponseObject(array);
                        this.response = new ResultWithDetails(object);
                        this.transactionId = CourtesyPayAccountsRequest.this.extractTransactionId(this.response);
                        CourtesyPayAccountsRequest.this.pendingTransactionIds.remove(this.transactionId);
                        CourtesyPayAccountsRequest.this.result = CourtesyPayAccountsRequest.this.parseResultData(this.response);
                    } catch (CallException ignore) {
                    }
                    return null;
                }

                // An error in the response takes priority; success is reported only when
                // callbackEnabled is set, and it passes the transaction id and the parsed list.
                public void postResult(Void unused) {
                    try {
                        if (this.response.getError() != null) {
                            CourtesyPayAccountsRequest.this.handleException(this.response.getError(), this.transactionId);
                        } else if (CourtesyPayAccountsRequest.this.callbackEnabled) {
                            String successMethodName = CourtesyPayAccountsRequest.this.successMethodName;
                            Object handler = CourtesyPayAccountsRequest.this.handler;
                            Object[] args = new Object[]{this.transactionId, CourtesyPayAccountsRequest.this.result};
                            CourtesyPayAccountsRequest.this.invokeCallback(handler, successMethodName, args);
                        }
                        CourtesyPayAccountsRequest.this.hideLoadingOverlay();
                    } catch (CallException ignore) {
                    }
                }

                @Override
                public Void doInBackground(Void... params) {
                    Void loadData = loadData(params);
                    return loadData;
                }

                @Override
                public void onPostExecute(Void unused) {
                    postResult(unused);
                }
            };
            // From API 11 the task goes to THREAD_POOL_EXECUTOR, so several replies can be parsed
            // at once instead of queueing on the default serial executor.
            if (Build.VERSION.SDK_INT >= 11) {
                task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
            } else {
                task.execute(new Void[0]);
            }
        } catch (CallException ignore) {
        }
    }

    /**
     * Empty, so no loading overlay appears for this request.
     */
    @Override
    public void showLoadingOverlay() {

    }
}
