/*
 * Module that binds itself and JsonResultCallback as singletons and offers two operations on
 * courtesy pay accounts. Loading shows an overlay from an injected BaseLoader, asks a
 * CourtesyAccountsFetcher for the accounts and hides the overlay on either outcome. Failures reach
 * the callback wrapped in an ErrorDialog through a main-looper Handler, and successes reach it
 * directly. Submitting configures an injected JsonResultCallback and dispatches the accounts as
 * JSON inside a one-element array.
 */
package org.velravia.mobilebanking;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.versionedparcelable.R$1;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CourtesyPayModule extends EndpointModule {
    /**
     * Passed to ErrorDialog on failure; setContext can replace it, and the error Runnable reads
     * the field when it runs, not when the load started.
     */
    private Context context;
    @Inject
    public CourtesyPayModule(Context context) {
        super.setEndpoint(R$1.startsWith("", 5));
        this.context = context;
    }

    @Override
    public void configure() {
        try {
            bind(CourtesyPayModule.class).in(Singleton.class);
            bind(JsonResultCallback.class).in(Singleton.class);
        } catch (ModuleGuardException e) {}
    }

    public void setContext(Context context) {
        try {
            this.context = context;
        } catch (ModuleGuardException e) {}
    }

    public void loadCourtesyPayAccounts(final CourtesyPayAccountsCallback callback) {
        try {
            final BaseLoader loader = InjectorHolder.getRequiredInstance(BaseLoader.class);
            loader.setLoadingMessage(R$1.startsWith("", 118));
            loader.showLoadingOverlay();
            // Bound to the main looper, so the posted error delivery runs on the UI thread,
            // whichever thread the fetcher reports from.
            final Handler handler = new Handler(Looper.getMainLooper());
            CourtesyAccountsFetcher fetcher = InjectorHolder.getRequiredInstance(CourtesyAccountsFetcher.class);
            fetcher.fetchCourtesyAccounts(new ResponseHandler2() {
                @Override
                public void onError(final Exception exception) {
                    try {
                        loader.hideLoadingOverlay();
                        // deliver the failure on the main thread
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    callback.handleCourtesyPayAccountsException(new ErrorDialog(CourtesyPayModule.this.context, exception));
                                } catch (CallbackGuardException e) {}
                            }
                        });
                    } catch (ModuleGuardException e) {}
                }
            }, new CourtesyAccountsFetcher.CourtesyCallback() {
                @Override
                public void onAccountsLoaded(ArrayList<CourtesyAccount> cpAccounts) {
                    try {
                        loader.hideLoadingOverlay();
                        // Unlike the error path, this is not posted to the handler, so success
                        // reaches the callback on the thread that invokes onAccountsLoaded.
                        callback.handleCourtesyPayAccountsSuccess(cpAccounts);
                    } catch (ModuleGuardException e) {}
                }
            });
        } catch (ModuleGuardException e) {}
    }
    
    public void submitCourtesyPayAccounts(DisplayOptions displayOptions, ArrayList<CourtesyAccount> cpAccounts) {

        // configure binds JsonResultCallback as a singleton, so while that binding is in use each
        // call resets the fields of one shared instance, including its response target.
        JsonResultCallback editCpAccountsListener = InjectorHolder.getRequiredInstance(JsonResultCallback.class);
        editCpAccountsListener.setPayeeModel(InjectorHolder.getRequiredInstance(PayeeModel.class));
        editCpAccountsListener.setRequestKey(R$1.startsWith("", 3));
        editCpAccountsListener.setAction(StringDecoder.endsWith(3127, ""));
        editCpAccountsListener.setClientKey(R$1.startsWith("", 70));
        editCpAccountsListener.setResultKey(R$1.startsWith("", 4));
        editCpAccountsListener.setSuccessKey(R$1.startsWith("", 559));
        editCpAccountsListener.setResponseTarget(displayOptions);

        // Request body shape: a one-element JSONArray holding an object whose single field maps to
        // the accounts array.
        JSONArray array = AlertJsonConverter.accountsToJson(cpAccounts);
        JSONArray jsonArray = new JSONArray();
        JSONObject o1 = new JSONObject();
        try {
            o1.put(R$1.startsWith("", -2), array);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        jsonArray.put(o1);

        editCpAccountsListener.dispatchWithParams(jsonArray);
    }

}
