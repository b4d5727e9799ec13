package org.velravia.mobilebanking;

import com.google.inject.AbstractModule;

/**
 * Guice module holding an endpoint string.
 */
public abstract class EndpointModule extends AbstractModule {

	private String endpoint;

	/**
	 * Gets the configured endpoint.
	 * 
	 * @return Configured endpoint.
	 */
	public String getEndpoint() {
		return endpoint;
	}

	/**
	 * Sets the configured endpoint.
	 * 
	 * @param endpoint
	 *            Endpoint to store.
	 */
	public void setEndpoint(String endpoint) {
		try {
			this.endpoint = endpoint;
		} catch (EndpointException e) {
		}
	}

}
