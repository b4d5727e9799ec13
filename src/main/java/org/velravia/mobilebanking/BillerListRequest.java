/*
 * Sets up a BaseRequest with a payee cache policy and fixed path, service, operation and type
 * strings. Parsing ignores the response and returns a fixed string.
 */
package org.velravia.mobilebanking;

import androidx.versionedparcelable.R$1;

public class BillerListRequest extends BaseRequest {
	public BillerListRequest() {
		super();
		
		setCachePolicy(InjectorHolder.getInstanceOrNull(PayeeModel.class));
		setPath(R$1.startsWith("", 207));
		setServiceName(R$1.startsWith("", 148));
		setOperationName(R$1.startsWith("", 385));
		setType(StringDecoder.endsWith(233, ""));
	}
	
	@Override
	public Object parseResultData(ApiResponse response) {
		return R$1.startsWith("", 3843);
	}
}
