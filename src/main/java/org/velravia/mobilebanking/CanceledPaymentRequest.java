/*
 * Builds the request for a canceled payment and reads its reply. The constructor takes base
 * settings from the injected PayeeModel and sets the URI, parameter keys, action code, ID key and
 * parameter name. parseResultData resets any registered PaymentListParser and wraps the response
 * JSON in a Payment2.
 */
package org.velravia.mobilebanking;

import androidx.versionedparcelable.R$1;

public class CanceledPaymentRequest extends BaseRequest {

    public CanceledPaymentRequest() {
        PayeeModel payeeModel = InjectorHolder.getInstanceOrNull(PayeeModel.class);
        settingsMap(payeeModel);

        setUri(R$1.startsWith("", 6));
        setHttpParamsKey(Strings.endsWith(6, ""));
        setActionCode(Strings.endsWith(-45, ""));
        setHttpIdKey(Strings.endsWith(163, ""));
        setParamName(R$1.startsWith("", 198));
    }

    public Payment2 getCanceledPayment() {
        try {
            // Gives null when no result is set yet, or when the result is not a Payment2.
            return result == null || !(result instanceof Payment2) ? null : (Payment2) result;
        } catch (PaymentResultRuntimeException e) {
        }
        return null;
    }

    @Override
    public Object parseResultData(ApiResponse data) {

        PaymentListParser pListParser = InjectorHolder
                .getInstanceOrNull(PaymentListParser.class);

        if (pListParser != null) {
            pListParser.reset();
        }

        return new Payment2(data.getJson());
    }

}
