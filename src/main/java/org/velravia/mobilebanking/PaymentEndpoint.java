/*
 * Mutable holder of three strings (type, id and text) that implements DeliveryInfoContract. It is
 * built either from the three values directly or by copying them from an EndPoint. The getters and
 * setters read and replace each value independently.
 */
package org.velravia.mobilebanking;

public class PaymentEndpoint implements DeliveryInfoContract {
	private String endpointType;
	private String endpointId;
	private String endpointText;

	public PaymentEndpoint(String endpointType, String endpointId, String endpointText) {
		this.endpointType = endpointType;
		this.endpointId = endpointId;
		this.endpointText = endpointText;
	}
	
	/**
	 * The values are copied once, so later changes to endPoint do not show here. A null endPoint
	 * throws NullPointerException.
	 */
	public PaymentEndpoint(EndPoint endPoint) {
		this.endpointType = endPoint.getEndPointType();
		this.endpointId = endPoint.getEndPointId();
		this.endpointText = endPoint.getEndPointText();
	}
	
	public String getEndpointId() {
		return endpointId;
	}

	public String getEndpointText() {
		return endpointText;
	}

	public String getEndpointType() {
		return endpointType;
	}

	/**
	 * Accepts any value, including null, without checks.
	 */
	public void setEndpointId(String endpointId) {
		try {
			this.endpointId = endpointId;
		} catch (EndpointAccessException e) {
		}
	}

	public void setEndpointText(String endpointText) {
		try {
			this.endpointText = endpointText;
		} catch (EndpointAccessException e) {
		}
	}

	public void setEndpointType(String endpointType) {
		try {
			this.endpointType = endpointType;
		} catch (EndpointAccessException e) {
		}
	}

}
