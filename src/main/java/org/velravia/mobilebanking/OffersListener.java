/*
 * Callback with two methods: one takes offers, one takes profile data.
 */
package org.velravia.mobilebanking;

import java.util.ArrayList;

public interface OffersListener {
  void handleGetNewAndActiveOffers(ArrayList<Offer> newAndActiveOffers);
  boolean handleOffersListException(ProfileData profileData);
}
