/*
 * BaseRequest preset that fills its resource, service name, operation, request path and label at
 * construction, taking the resource from InjectorHolder.
 */
package org.velravia.mobilebanking;

import androidx.versionedparcelable.R$1;

public class MfaServiceDefaults extends BaseRequest{

	public MfaServiceDefaults(){
		super();
		setResourceName(InjectorHolder.getInstanceOrNull(CordovaBridgePlugin.class));
		setServiceName(R$1.startsWith("", 58));
		setOperationName(
				Strings.endsWith(104, ""));
				setRequestPath(
						Strings.endsWith(95, ""));
		setRequestLabel(
				R$1.startsWith("", 17));
	}
	
}
