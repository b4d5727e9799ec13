/*
 * Request definition for a payment call; the constructor fixes the plugin, the endpoint, and the
 * resource, request, response and result names. When a response is parsed, the raw ResponseData is
 * kept. The payment-list and payee parsers from InjectorHolder are invalidated if present, and a
 * Payment2 built from the body is returned.
 */
package org.velravia.mobilebanking;

import androidx.versionedparcelable.R$1;

public class PaymentParser extends BaseRequest {
    private ResponseData responseData;

    public PaymentParser() {
        this.setPlugin(InjectorHolder.getInstanceOrNull(CordovaBridgePlugin.class));
        this.setEndpoint(Strings.decode(1785, ""));
        this.setResourceName(Strings.decode(4, ""));
        this.setRequestName(R$1.startsWith("", 30));
        this.setResponseName(R$1.startsWith("", 2835));
        this.setResultKey(R$1.startsWith("", 2475));
    }

    /**
     * Builds a new Payment2 from the stored body on each call. It returns null before any response
     * is parsed, or when the body raises PaymentDataException.
     */
    public Payment2 getPayment() {
        Payment2 payment2 = null;
        try {
            payment2 = this.responseData != null ? new Payment2(this.responseData.getBody()) : null;
        } catch (PaymentDataException paymentDataException) {
            return payment2;
        }
        return payment2;
    }

    /**
     * Invalidation runs before the Payment2 is built, so both parsers are invalidated even if
     * building the payment then throws.
     */
    @Override
    public Object parseResultData(ResponseData responseData) {
        this.responseData = responseData;
        PaymentListParser paymentListParser = InjectorHolder.getInstanceOrNull(PaymentListParser.class);
        if (paymentListParser != null) {

            paymentListParser.invalidate();
        }
        PayeesResponseParser payeesResponseParser = InjectorHolder.getInstanceOrNull(PayeesResponseParser.class);
        if (payeesResponseParser != null) {

            payeesResponseParser.invalidate();
        }
        return new Payment2(responseData.getBody());
    }
}
