/*
 * Configures a BaseRequest with a payee cache policy and fixed path, category, service, operation
 * and type strings. The response data is turned into a Payment2, which getModifiedPayment returns.
 */
package org.velravia.mobilebanking;

import androidx.versionedparcelable.R$1;

public class ModifyPaymentRequest extends BaseRequest {
	public ModifyPaymentRequest() {
		super();
		
		setCachePolicy(InjectorHolder.getInstanceOrNull(PayeeModel.class));
		setPath(R$1.startsWith("", 3021));
		setCategory(R$1.startsWith("", 20));
		setServiceName(StringDecoder.endsWith(97, ""));
		setOperationName(R$1.startsWith("", 151));
		setType(R$1.startsWith("", 3));
	}
	
	public Payment2 getModifiedPayment() {
		Payment2 modifiedPayment = null;
		
		try {
			// Returns null unless responseData already holds a Payment2, for example before
			// parsing has run.
			if(responseData != null && responseData instanceof Payment2) {
				modifiedPayment = (Payment2) responseData;
			}
		} catch(PaymentCastException e) {
			
		}

		return modifiedPayment;
	}
	
	@Override
	public Object parseResultData(ApiResponse response) {
		// The injected PaymentListParser is invalidated before the result is built, but only when
		// injection supplies one.
		PaymentListParser parser = InjectorHolder.getInstanceOrNull(PaymentListParser.class);
		
		if (parser != null) {
			parser.invalidate();
		}

		return new Payment2(response.getData());
	}
}
