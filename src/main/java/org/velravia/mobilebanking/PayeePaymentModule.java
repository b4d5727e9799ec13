/*
 * Endpoint module that binds ValidatedPaymentRequest as a singleton and sends a payee payment for
 * validation through it. setContext must run before ValidatePayeePayment, because that method
 * reads the context to build its loading message.
 */
package org.velravia.mobilebanking;

import android.content.Context;

import com.google.inject.Singleton;

import org.json.JSONArray;

public class PayeePaymentModule extends EndpointModule {
    private Context context;
    @Override
    public void configure() {
      try
        {
            bind(ValidatedPaymentRequest.class)
                    .in(Singleton.class);
        }
        catch (PayeePaymentRuntimeException e)
        {

        }
    }


    /**
     * The callback and loading message are set on the request before dispatch. Because the request
     * is bound as a singleton, each call replaces the values held by that one instance.
     */
    public void ValidatePayeePayment(PayeeValidationListener callback, Payment2 payeePayment) {

        try
        {
            ValidatedPaymentRequest request = InjectorHolder.getInstanceOrNull(ValidatedPaymentRequest.class);

            request.setCallback(callback);
            request.setLoadingMessage(context.getString(nz.co.lorvario.service.R.string.payments_loading_validate_payment_message));

            JSONArray arr = new JSONArray();
            // AlertJsonConverter turns the payment into JSON, which is sent as the only element of
            // the parameter array.
            arr.put(AlertJsonConverter.toJson(payeePayment));

            request.dispatchWithParams(arr);
        }
        catch (PayeePaymentRuntimeException e)
        {

        }
    }
    /**
     * Stores the Context used for string lookups. Nothing else in this class sets it, so it stays
     * null until this is called.
     */
    public void setContext(Context context) {
        try
        {
            this.context = context;
        }
        catch (PayeePaymentRuntimeException e)
        {

        }

    }
}
