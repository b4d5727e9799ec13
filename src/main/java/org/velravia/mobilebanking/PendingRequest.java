package org.velravia.mobilebanking;

import com.squareup.okhttp.Request;

/**
 * Pairs a request with its handler.
 */
public class PendingRequest {

	/** HTTP request. */
	private Request request;

	/** Handler for the request. */
	private ServiceMethodInfo handler;

	/**
	 * Constructor for setting request and handler members.
	 * 
	 * @param request
	 *            HTTP request.
	 * @param handler
	 *            Handler for the request.
	 */
	public PendingRequest(Request request, ServiceMethodInfo handler) {
		this.request = request;
		this.handler = handler;
	}

	/**
	 * Gets the handler associated with this pending request.
	 * 
	 * @return Handler attached to this request.
	 */
	public ServiceMethodInfo getHandler() {
		return handler;
	}

	/**
	 * Gets the HTTP request wrapped in this object.
	 * 
	 * @return Request object.
	 */
	public Request getRequest() {
		return request;
	}

}
