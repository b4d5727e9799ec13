/*
 * Binds the two payment tasks as singletons and starts payment service calls through them. Each
 * call fetches its task from InjectorHolder and sets a loading message taken from the stored
 * context. It also sets a listener, then dispatches a JSON array holding the payment converted by
 * AlertJsonConverter. Earliest payment dates are served from the task's cache when possible.
 * setContext must be called before either call, because both read their loading message from the
 * context.
 */
package org.velravia.mobilebanking;

import android.content.Context;
import android.util.Log;

import androidx.versionedparcelable.R$1;

import com.google.inject.Singleton;

import org.json.JSONArray;

public class PaymentsModule extends EndpointModule {

    private static final String TAG;
    private Context context;

    static {
        try {
            TAG = PaymentsModule.class.getName();
        } catch (ModuleException e) {
            throw e;
        }
    }

    @Override
    public void configure() {
        try {
            // Singleton scope makes the injector share one instance of each task, so its cache and
            // listener are shared by every call that uses it.
            bind(PaymentCacheTask.class).in(Singleton.class);
            bind(PaymentParser.class).in(Singleton.class);
        } catch (ModuleException e) {}
    }

    public void getEarliestPaymentDate(final EarliestPaymentDateCallback callback, final Payment2 item, boolean refresh) {
        try {
            PaymentCacheTask task = InjectorHolder.getInstanceOrNull(PaymentCacheTask.class);
            final PaymentHolidays cacheHolidays = (PaymentHolidays) task.getCache(item);
            // A refresh request or a cache miss goes to the service, and the old cache is cleared
            // before dispatch.
            if (refresh || cacheHolidays == null) {
                //get from service
                task.setPayment(item);
                task.clearCache();
                task.setLoadingMessage(context.getString(nz.co.lorvario.service.R.string.payments_loading_earliest_payment_dates_message));
                task.setListener(callback);
                final JSONArray params = new JSONArray();
                params.put(AlertJsonConverter.toJson(item));
                task.dispatchWithParams(params);
            } else {
                // On a cache hit, the cached holidays are still handed to the callback through
                // runOnUiThread on the activity from ErrorCodes.
                ErrorCodes.getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Log.v(TAG, R$1.startsWith("", 126));
                            callback.handleEarliestPaymentDateSuccess(cacheHolidays);
                        } catch (ModuleException e) {}
                    }
                });
            }
        } catch (ModuleException e) {}
    }

    public void makePayeePayment(final MakePaymentListener listener, final Payment2 item) {
        try {
            final PaymentParser task = InjectorHolder.getInstanceOrNull(PaymentParser.class);
            task.setLoadingMessage(context.getString(nz.co.lorvario.service.R.string.payments_loading_submit_payment_message));
            task.setListener(listener);
            final JSONArray params = new JSONArray();
            params.put(AlertJsonConverter.toJson(item));
            task.dispatchWithParams(params);
        } catch (ModuleException e) {}
    }

    public void setContext(Context context) {
        try {
            this.context = context;
        } catch (ModuleException e) {}
    }
}
