/*
 * Constants shared by offer features. They cover map keys for location, zip code and result lists,
 * two sort values and a request code. They also cover the dispatch event names and nested groups
 * naming the success and exception handlers for each offer request. All are compile-time
 * constants, so their text is copied into the classes that read them, and edits need those classes
 * recompiled.
 */
package org.velravia.mobilebanking;

/**
 * Event id and key constants for offer-related operations.
 */
public class OfferEvents {

	public static final String EMPTY_VALUE = "";

	/**
	 * Hex 0xFACF equals 64207 in decimal, which fits in 16 bits.
	 */
	public static final int REQUEST_CODE = 0xFACF;

	public static final String GEO_COORDINATE_KEY = "GeoCoordinate";

	/**
	 * One of two sort values here; the other is SORT_ENDING_SOON.
	 */
	public static final String SORT_NEWEST = "Newest";

	public static final String SORT_ENDING_SOON = "EndingSoon";

	public static final String ZIP_CODE_KEY = "ZipCode";

	/**
	 * Key for longitude; CURRENT_LAT_KEY below holds the matching latitude key.
	 */
	public static final String CURRENT_LONG_KEY = "currentLong";

	public static final String CURRENT_LAT_KEY = "currentLat";

	public static final String OFFERS_KEY = "offers";

	public static final String NEARBY_LOCATIONS_KEY = "nearbyLocations";

	public static final String MERCHANT_LOCATIONS_KEY = "merchantLocations";

	public static final String OFFERS_SUMMARY_EVENT = "dispatchGetOffersSummary";

	public static final String OPT_IN_OUT_EVENT = "dispatchOptInOrOptOutAction";

	public static final String OFFERS_BY_LOCATION_EVENT = "dispatchGetOffersByLocation";

	public static final String ACTIVE_OFFER_EVENT = "dispatchActiveOffer";

	public static final String OFFER_DETAILS_EVENT = "dispatchGetOfferDetails";

	public static final String OFFERS_EVENT = "dispatchGetOffers";

	public static final String AUDIT_FACEBOOK_EVENT = "dispatchAuditFacebook";

	public static final String AUDIT_SOCIAL_EVENT = "dispatchAuditSocialMedia";

	/** Handler names for social media audits. */
	public class SocialAuditEvents {

		public static final String AUDIT_SUCCESS_HANDLER = "handleAuditSocialMedia";

		public static final String AUDIT_EXCEPTION_HANDLER = "handleAuditSocialMediaException";

	}

	/** Handler names for opting in or out. */
	public class OptInEvents {

		/**
		 * One handler name covers both opting in and opting out; a separate name handles
		 * exceptions.
		 */
		public static final String OPT_IN_OUT_HANDLER = "handleOptInOrOut";

		public static final String OPT_IN_OUT_EXCEPTION_HANDLER = "handleOptInOrOutException";

	}

	/** Handler names for offers by location. */
	public class LocationOffersEvents {

		public static final String LOCATION_OFFERS_HANDLER = "handleGetOffersByLocation";

		public static final String LOCATION_OFFERS_EXCEPTION_HANDLER = "handleGetOffersByLocationException";

	}

	/** Handler names for offer details. */
	public class OfferDetailsEvents {

		/**
		 * Ends in WithResult, as does the active offer handler, unlike the other success handler
		 * names.
		 */
		public static final String DETAILS_RESULT_HANDLER = "handleGetOfferDetailsWithResult";

		public static final String DETAILS_EXCEPTION_HANDLER = "handleGetOfferDetailsException";

	}

	/** Handler names for the active offer. */
	public class ActiveOfferEvents {

		public static final String ACTIVE_OFFER_RESULT_HANDLER = "handleActiveOfferWithResult";

		public static final String ACTIVE_OFFER_EXCEPTION_HANDLER = "handleActiveOfferException";

	}

	/** Handler names for the offers list. */
	public class OffersListEvents {

		public static final String NEW_AND_ACTIVE_HANDLER = "handleGetNewAndActiveOffers";

		public static final String OFFERS_LIST_EXCEPTION_HANDLER = "handleOffersListException";

	}

	/** Handler names for the offers summary. */
	public class OffersSummaryEvents {

		/**
		 * These summary handler names end in Success, while the list and location handler names
		 * have no such suffix.
		 */
		public static final String SUMMARY_SUCCESS_HANDLER = "handleGetOffersSummarySuccess";

		public static final String SUMMARY_EXCEPTION_HANDLER = "handleGetOffersSummaryException";

	}

}
