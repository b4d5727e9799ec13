/*
 * Configures a request with model, method, version, namespace and content type at construction,
 * then turns its JSON response into nested maps of AlertSubscription objects grouped by
 * application category. For one particular category the group is keyed by account number and then
 * subscription id; every other category is keyed by type external reference. All maps are
 * LinkedHashMaps, so categories and entries keep their order of first appearance.
 */
package org.velravia.mobilebanking;

import android.util.Log;

import androidx.versionedparcelable.R$1;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SubscriptionListParser extends BaseRequest {

	private String tag = SubscriptionListParser.class.getName();
	
	public SubscriptionListParser() {
		super();
		
		setModel(InjectorHolder.getInstanceOrNull(PayeeModel.class));
		
		setMethod(R$1.startsWith("", 116));
		setVersion(R$1.startsWith("", 1));
		setNamespace(R$1.startsWith("", 62));
		setContentType(R$1.startsWith("", 198));
	}

	@SuppressWarnings("unchecked")
	@Override
    public Object parseResultData(ResponseData response) {
		Log.d(tag, R$1.startsWith("", 1003));
	    
		Map<String, Map<String, Object>> subscriptionListMasterGroup = new LinkedHashMap<String, Map<String, Object>>();
		// A null response or an empty JSON object returns the empty map.
		if (response != null) {
			JSONObject json = response.getJson();
			if (json != null && json.length() > 0) {
				Log.d(tag, ww.endsWith(-60, "") + json.toString());
				JSONArray subscriptionArray;
				try {
					if (json.has(ww.endsWith(15, ""))) {
						subscriptionArray = null;

						// getJSONArray and getJSONObject throw JSONException for a missing or
						// wrongly typed value; the catch then logs and returns whatever was
						// grouped so far.
						subscriptionArray = json
								.getJSONArray(R$1.startsWith("", 6));
						JSONObject subscriptionObject = null;
						AlertSubscription alertSubscription = null;
						if (subscriptionArray != null) {
							for (int i = 0; i < subscriptionArray.length(); i++) {
								subscriptionObject = null;
								subscriptionObject = subscriptionArray
										.getJSONObject(i);
								alertSubscription = new AlertSubscription(subscriptionObject);
								if (alertSubscription != null) {
									String applicationCategory = alertSubscription
											.getApplicationCategory();
									// Subscriptions with a null category are dropped.
									if (applicationCategory != null) {
										Map<String, Object> subscriptionList = subscriptionListMasterGroup
												.get(applicationCategory);
										if (subscriptionList == null) {
											subscriptionList = new LinkedHashMap<String, Object>();
										}
										// This case-insensitive match selects two-level grouping;
										// for example, two such subscriptions on account A with
										// ids 1 and 2 give {category: {A: {1: s1, 2: s2}}}.
										if (applicationCategory.equalsIgnoreCase(ww.endsWith(138, ""))) {
											String accountNumber = alertSubscription
													.getAccountNumber();
											// A null account number drops the subscription.
											if (accountNumber != null) {
												Map<String, AlertSubscription> subscriptionGroup = (Map<String, AlertSubscription>) subscriptionList
														.get(accountNumber);
												if (subscriptionGroup == null) {
													subscriptionGroup = new LinkedHashMap<String, AlertSubscription>();
												}
												subscriptionGroup
														.put(
																alertSubscription
																		.getSubscriptionId(),
																alertSubscription);
												subscriptionList
														.put(
																accountNumber,
																subscriptionGroup);
											}
										} else {
											// A repeated type external reference replaces the
											// earlier subscription.
											subscriptionList
													.put(
															alertSubscription
																	.getTypeExternalReference(),
															alertSubscription);
										}
										// Put again every time so that a newly created group map
										// gets stored.
										subscriptionListMasterGroup.put(
												applicationCategory,
												subscriptionList);
									}
								}
							}
						}
					}
				} catch (JSONException e) {
					Log.e(getClass().getSimpleName(), ww.endsWith(211, "")
							+ response.getRawJson().toString(), e);
				}

			}
		}
		return subscriptionListMasterGroup;
	}
	
}
