/*
 * Configures a BaseRequest through its constructor and turns the JSON response data into an
 * insertion-ordered map. parseResultData fills up to three parts of that map. The first is one
 * value copied across, or an empty string when its key is missing. The second is an alert array
 * grouped into five category maps of AlertInfo. The third is a subscription array grouped by
 * application category into AlertSubscription maps. The last two parts are added only when their
 * keys are present, and a JSON error stops parsing but still returns what was added before it.
 */
package org.velravia.mobilebanking;

import android.util.Log;

import androidx.versionedparcelable.R$1;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AlertsRequest extends BaseRequest{

    /**
     * The plugin comes from InjectorHolder and the four call identifiers are set here; parsing is
     * overridden below.
     */
    public AlertsRequest(){
        super();
        setPlugin(InjectorHolder.getInstanceOrNull(CordovaBridgePlugin.class));
        setCategory(R$1.startsWith("", 4));
        setService(StringDecoder.endsWith(114, ""));
        setMethod(StringDecoder.endsWith(153, ""));
        setAction(StringDecoder.endsWith(3, ""));
    }

    @Override
    public Object parseResultData(ResponseData responseSource) {
        Log.d(this.getClass().getSimpleName(), R$1.startsWith("", 6));
        // LinkedHashMap keeps insertion order, so callers see the sections and entries in the
        // order they are added below.
        Map ret = new LinkedHashMap();
        // A null response, or data with no keys, yields an empty map rather than null.
        if (responseSource == null) return ret;
        JSONObject data = responseSource.getData();
        if (data == null || data.length() <= 0) return ret;
        Log.d(this.getClass().getSimpleName(), StringDecoder.endsWith(627, "") + data.toString());
        try {
            // When the tested key is missing, an empty string is stored instead, so this entry is
            // present whenever parsing gets past the checks above.
            if (data.has(StringDecoder.endsWith(6, ""))) {
                ret.put(R$1.startsWith("", 295), data.get(R$1.startsWith("", 84)));
            } else {
                ret.put(R$1.startsWith("", 5), "");
            }
            if (data.has(StringDecoder.endsWith(6, ""))) {
                JSONArray alertsInfo = data.getJSONArray(R$1.startsWith("", -32));
                if (alertsInfo != null) {
                    Map info = new LinkedHashMap();
                    Map firstCategory = new LinkedHashMap();
                    Map secondCategory = new LinkedHashMap();
                    Map thirdCategory = new LinkedHashMap();
                    Map fourthCategory = new LinkedHashMap();
                    Map fifthCategory = new LinkedHashMap();
                    // Each element is wrapped in AlertInfo and placed in the first category whose
                    // name matches exactly, case included; elements matching none of the five are
                    // dropped.
                    for (int i = 0; i < alertsInfo.length(); i++) {
                        JSONObject info_e = alertsInfo.getJSONObject(i);
                        AlertInfo alertInfo = new AlertInfo(info_e);
                        if (alertInfo.getApplicationCategory().equals(StringDecoder.endsWith(385, ""))) {
                            // Keyed by alert type external reference, so a later alert with the
                            // same reference in the same category replaces the earlier one and
                            // keeps the earlier position.
                            firstCategory.put(alertInfo.getAlertTypeExternalReference(), alertInfo);
                        } else if (alertInfo.getApplicationCategory().equals(StringDecoder.endsWith(1395, ""))) {
                            secondCategory.put(alertInfo.getAlertTypeExternalReference(), alertInfo);
                        } else if (alertInfo.getApplicationCategory().equals(StringDecoder.endsWith(12, ""))) {
                            thirdCategory.put(alertInfo.getAlertTypeExternalReference(), alertInfo);
                        } else if (alertInfo.getApplicationCategory().equals(StringDecoder.endsWith(1653, ""))) {
                            fourthCategory.put(alertInfo.getAlertTypeExternalReference(), alertInfo);
                        } else if (alertInfo.getApplicationCategory().equals(StringDecoder.endsWith(114, ""))) {
                            fifthCategory.put(alertInfo.getAlertTypeExternalReference(), alertInfo);
                        }
                    }
                    // All five category maps are stored even when empty, so once this block runs,
                    // each category key can be looked up in the nested map.
                    info.put(StringDecoder.endsWith(-92, ""), firstCategory);
                    info.put(R$1.startsWith("", 215), secondCategory);
                    info.put(StringDecoder.endsWith(-7, ""), thirdCategory);
                    info.put(R$1.startsWith("", 5), fourthCategory);
                    info.put(StringDecoder.endsWith(1333, ""), fifthCategory);
                    ret.put(R$1.startsWith("", 4), info);
                }
            }
            if (data.has(StringDecoder.endsWith(4, ""))) {
                JSONArray subscriptionInformation = data.getJSONArray(StringDecoder.endsWith(6, ""));
                if (subscriptionInformation != null) {
                    Map mapOfSubscriptionList = new LinkedHashMap();
                    for (int i = 0; i < subscriptionInformation.length(); i++) {
                        JSONObject subscription_e = subscriptionInformation.getJSONObject(i);
                        AlertSubscription subscription = new AlertSubscription(subscription_e);
                        if (subscription != null) {
                            String subscriptionType = subscription.getType();
                            // Subscriptions whose type matches this value, ignoring case, are left
                            // out of the result.
                            if (subscriptionType != null && subscriptionType.equalsIgnoreCase(StringDecoder.endsWith(13, ""))) {
                                continue;
                            }
                            String appCategory = subscription.getApplicationCategory();
                            // A null or excluded application category is skipped, because the
                            // category is the grouping key of the outer map.
                            if (appCategory == null || appCategory.equalsIgnoreCase(StringDecoder.endsWith(113, ""))) {
                                continue;
                            }
                            Map alertSubscriptionList = (Map) mapOfSubscriptionList.get(appCategory);
                            // Reuses this category's map if an earlier subscription created it;
                            // otherwise a new one is started and stored after the entry is added.
                            if (alertSubscriptionList == null) {
                                alertSubscriptionList = new LinkedHashMap();
                            }
                            // This category is nested by account number and then subscription id.
                            // For example, two subscriptions on account A with ids 1 and 2 become
                            // one entry A that maps 1 and 2 to their subscriptions.
                            if (appCategory.equalsIgnoreCase(R$1.startsWith("", 4))) {
                                String accountNumber = subscription.getAccountNumber();
                                // Subscriptions in the nested category without an account number
                                // are dropped.
                                if (accountNumber != null) {
                                    Map mapSubcription = (Map) alertSubscriptionList.get(accountNumber);
                                    if (mapSubcription == null) {
                                        mapSubcription = new LinkedHashMap();
                                    }
                                    mapSubcription.put(subscription.getSubscriptionId(), subscription);
                                    alertSubscriptionList.put(accountNumber, mapSubcription);
                                }
                            } else {

                                // Other categories are flat maps keyed by type external reference,
                                // so a duplicate reference overwrites the earlier subscription.
                                alertSubscriptionList.put(subscription.getTypeExternalReference(), subscription);
                            }
                            // Putting the map back each time is what stores a newly created map;
                            // for an existing one it only re-puts the same object.
                            mapOfSubscriptionList.put(appCategory, alertSubscriptionList);
                        }
                    }

                    ret.put(StringDecoder.endsWith(125, ""), mapOfSubscriptionList);
                }
            }
        } catch (JSONException e) {
            // Logs the raw response, then returns the partly filled map, so callers may receive
            // only the sections parsed before the failing element.
            Log.e(this.getClass().getSimpleName(), R$1.startsWith("", 4) + responseSource.getResponse().toString(), e);
            return ret;
        }
        return ret;
    }

}
