/*
 * Request preset that takes the CordovaBridgePlugin from the injector and fills name, action, path
 * and type when constructed.
 */
package org.velravia.mobilebanking;

import androidx.versionedparcelable.R$1;

public class ServiceDefaults extends BaseRequest

{

	public ServiceDefaults(){

		setPlugin(InjectorHolder.getInstanceOrNull(CordovaBridgePlugin.class));

		setName(R$1.startsWith("", 139));

		setAction(R$1.startsWith("", 69));

		setPath(R$1.startsWith("", 11));

		setType(StringDecoder.endsWith(4, ""));

	}

}
