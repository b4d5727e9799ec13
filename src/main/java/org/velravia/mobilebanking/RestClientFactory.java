/*
 * Returns a RestClient builder preset with a wallet-name provider, a header auth interceptor and
 * the injected DefaultErrorHandler; returns null if a SchemaRuntimeException occurs.
 */
package org.velravia.mobilebanking;

public class RestClientFactory {
	public RestClientFactory() {
	}

	public RestClient.Builder createRestClient() {
		try {
			return new RestClient.Builder()
					.setWalletNameProvider(new WalletNameProvider())
					.setRequestInterceptor(new HeaderAuthInterceptor())
					.setErrorHandler(InjectorHolder.getRequiredInstance(DefaultErrorHandler.class));
		} catch (SchemaRuntimeException e) {
		}
		return null;
	}
}
