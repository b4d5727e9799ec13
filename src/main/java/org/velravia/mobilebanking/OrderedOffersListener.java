package org.velravia.mobilebanking;

/**
 * Callback interface for ordered offers requests
 * 
 */
public interface OrderedOffersListener {

	void handleGetOrderedOffersSuccess(OrderedOffersResult models);

	boolean handleGetOrderedOffersException(ApiException e);
}
