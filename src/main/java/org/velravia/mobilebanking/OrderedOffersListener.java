package org.velravia.mobilebanking;

/**
 * Callback interface for ordered offers requests
 * 
 */
public interface OrderedOffersListener {

	void handleGetOrderedOffersSuccess(OffersPage models);

	boolean handleGetOrderedOffersException(ApiException e);
}
