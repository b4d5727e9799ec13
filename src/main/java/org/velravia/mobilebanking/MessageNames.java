/*
 * Holds string constants that name the dispatch messages for getting offers and for sending an
 * offer reply. Nested classes name the matching handler message and exception-handler message for
 * each reply.
 */
package org.velravia.mobilebanking;

public class MessageNames {
    public static final String DISPATCH_GET_OFFERS = "dispatchDCMGetOffers";
    public static final String DISPATCH_SEND_OFFER_REPLY = "dispatchDCMSendOfferReply";

    public static final String EMPTY = "";

    public class GetOffersResponseNames {
        public static final String HANDLE_GET_OFFERS = "handleDCMGetOffers";
        public static final String HANDLE_GET_OFFERS_EXCEPTION = "handleDCMGetOffersException";
    }

    public class SendOfferResponseNames {
        public static final String HANDLE_SEND_OFFER_RESPONSE = "handleDCMSendOfferResponse";
        public static final String HANDLE_SEND_OFFER_RESPONSE_EXCEPTION = "handleDCMSendOfferResponseException";
    }

}
