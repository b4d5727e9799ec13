/*
 * Shared string keys for merchant type settings and card alert subscription preferences.
 */
package org.velravia.mobilebanking;

public class PreferenceKeys 
{
    public static final String MERCHANT_TYPE = "merchantType";
    public static final String MERCHANT_TYPE_BLOCKED = "merchantTypeBlocked";
    public static final String CARDS_ALERTS_SUBSCRIPTIONS = "cardsAlertsSubscriptions";
}
