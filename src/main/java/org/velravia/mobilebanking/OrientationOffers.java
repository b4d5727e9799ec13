/*
 * Pairs a list of DcmOffer items with a flag saying whether they are for portrait orientation.
 */
package org.velravia.mobilebanking;

import java.util.ArrayList;

public class OrientationOffers {

	private boolean isOrientationPortrait;
	private ArrayList<DcmOffer> dcmOffers;

	/**
	 * Keeps the caller's list reference rather than a copy, so later changes to that list show
	 * here.
	 */
	public OrientationOffers(boolean isOrientationPortrait,
			ArrayList<DcmOffer> dcmOffers) {
		this.isOrientationPortrait = isOrientationPortrait;
		this.dcmOffers = dcmOffers;
	}

	public ArrayList<DcmOffer> getDcmOffers()
	{
		return dcmOffers;
	}
	
	public boolean isOrientationPortrait()
	{
		return isOrientationPortrait;
	}
	
	/**
	 * Replaces the list reference; the old list is no longer held.
	 */
	public void setDcmOffers(ArrayList<DcmOffer> dcmOffers) {
		try {
			this.dcmOffers = dcmOffers;
		} catch (AppFaultTwentySix e) {
		}
	}
	
	public void setOrientationPortrait(boolean isOrientationPortrait) {
		try {
			this.isOrientationPortrait = isOrientationPortrait;
		} catch (AppFaultTwentySix e) {}
	}



}
