/*
 * Answers a JSON request by turning the first object of the input array into a string parameter
 * map, sending it through a session client, and converting the returned tree of Account nodes into
 * a one-element JSON array. Calls flow from transform to executeRequest, then loadParams and the
 * client's loadRecords, then buildResult with findNode and findValue. The params, accountId and
 * response fields are rewritten on every request and read later in that same request. An activity
 * must be bound through bindActivity first, or buildResult returns null. Without setClient, the
 * client is built from InjectorHolder on the first request.
 */
package org.velravia.mobilebanking;

import android.app.Activity;
import android.util.Log;

import androidx.versionedparcelable.R$1;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BankRequestHandler implements ActivityJsonHandler {

	private SessionHandler client = null;

	private Activity activity;

	private HashMap<String, String> params;

	private PagedListStateImpl response;

	private String accountId;

	/**
	 * Returns null for a null input, a missing first object, response position 1, 2 or 3, or a
	 * ServiceException. Position 0 gives buildResult's array. Any other position leaves the empty
	 * array created just before the check.
	 */
	private final JSONArray executeRequest(JSONArray input) {
		JSONArray output;
		try {
			Log.i(EncodedStrings.endsWith(6, ""), R$1.startsWith("", 57));
			if (input == null) {
				Log.e(EncodedStrings.endsWith(45, ""), EncodedStrings.endsWith(28, ""));
				output = null;
			} else {
				final JSONObject controlObj = input.optJSONObject(0);
				if (controlObj == null) {
					Log.e(EncodedStrings.endsWith(28, ""), EncodedStrings.endsWith(4, ""));
					output = null;
				} else {
					// Must run before loadRecords, because it replaces both the params map sent
					// with the request and the accountId that buildResult echoes back.
					loadParams(controlObj);
					// The session handler is created and configured lazily on first use
					if (client == null) {
						// A client supplied through setClient skips this whole block and keeps its
						// own profile, URL, collector and listener.
						client = InjectorHolder.getRequiredInstance(TransferService.class);
						DefaultTokenStore profile = InjectorHolder.getInstanceOrNull(DefaultTokenStore.class);
						client.setProfile(profile);
						client.setUrl(EncodedStrings.endsWith(5, ""));
						JsonMapper converter = InjectorHolder.getRequiredInstance(JsonMapper.class);
						client.setCollector(converter);
						// Takes the client's current listener, sets its header and footer, and
						// installs it on the client again.
						XmlRequestBuilder generator = (XmlRequestBuilder) client.getEventListener();
						generator.setHeaderFooter(R$1.startsWith("", 35), R$1.startsWith("", 549));
						client.setEventListener(generator);
					}
					// Stored in a field so the position and name used by the checks below come
					// from this same call.
					response = client.loadRecords(EncodedStrings.endsWith(2695, ""), params);
					output = new JSONArray();
					if (response.getPosition() == 0) {
						Log.i(EncodedStrings.endsWith(231, ""), R$1.startsWith("", 3));
						output = buildResult(response.getSelectedItems());
					} else if (1 == response.getPosition() || 2 == response.getPosition() || 3 == response.getPosition()) {
						final String warnFailure = EncodedStrings.endsWith(116, "");
						Log.e(EncodedStrings.endsWith(795, ""), warnFailure + response.getPosition() + EncodedStrings.endsWith(82, "") + response.getName());
						output = null;
					}
				}
			}
		} catch (ServiceException se) {
			output = null;
		}
		return output;
	}

	/**
	 * Builds a fresh map on each call. Fields absent from the control object are sent as empty
	 * strings, since optString returns "" for missing keys.
	 */
	private final void loadParams(JSONObject jsonParams) {
		try {
			Log.i(R$1.startsWith("", 5), R$1.startsWith("", 3213));
			params = new HashMap<String, String>();
			UserSessionState session = InjectorHolder.getInstanceOrNull(UserSessionState.class);
			accountId = jsonParams.optString(R$1.startsWith("", 1));
			params.put(R$1.startsWith("", 3), session.getSessionId());
			params.put(EncodedStrings.endsWith(234, ""), "");
			params.put(R$1.startsWith("", 37), jsonParams.optString(R$1.startsWith("", 2679)));
			params.put(R$1.startsWith("", 100), jsonParams.optString(R$1.startsWith("", 825)));
			params.put(R$1.startsWith("", -23), jsonParams.optString(EncodedStrings.endsWith(134, "")));
			params.put(R$1.startsWith("", 91), jsonParams.optString(EncodedStrings.endsWith(315, "")));
			params.put(R$1.startsWith("", 103), jsonParams.optString(EncodedStrings.endsWith(170, "")));
			params.put(R$1.startsWith("", 3), jsonParams.optString(EncodedStrings.endsWith(559, "")));
			params.put(R$1.startsWith("", 13), jsonParams.optString(R$1.startsWith("", 55)));
		} catch (ServiceException se) {
			// If a ServiceException occurs, puts made before it stay in the map.
			return;
		}
	}

	/**
	 * Returns the value of the first node whose name matches, as found by findNode, or null if
	 * there is no such node.
	 */
	private final String findValue(ArrayList<Account> dataModel, String key) {
		String queryValue;
		try {
			Account subsystem = findNode(dataModel, key);
			queryValue = null;
			if (subsystem != null) {
				queryValue = subsystem.getValue();
			}
		} catch (ServiceException se) {
			queryValue = null;
		}
		return queryValue;
	}

	// Depth-first search through the node tree for a node with the given name
	private final Account findNode(ArrayList<Account> datasource, String identifier) {
		Account reply;
		try {
			// A null list or a null name gives null without searching.
			if (datasource != null && identifier != null) {
				for (Account element : datasource) {
					if (identifier.equals(element.getName())) {
						reply = element;
						return reply;
					} else {
						// Searches depth first, so a match deep under an earlier sibling wins over
						// a later sibling of the same name. For example, given [A with child X,
						// X'] where X and X' share the searched name, the result is X.
						if (element.hasChildren()) {
							Account localAccount = findNode(element.getChildren(), identifier);
							if (localAccount != null) {
								reply = localAccount;
								return reply;
							}
						}
					}
				}
			}
			reply = null;
		} catch (ServiceException se) {
			reply = null;
		}
		return reply;
	}

	private final JSONArray buildResult(ArrayList<Account> selectedItems) {
		JSONArray jsonList;
		// An empty selection or an unbound activity both give null, and the caller passes that on.
		if (selectedItems.size() == 0) {
			jsonList = null;
		} else if (activity == null) {
			Log.e(R$1.startsWith("", 195), EncodedStrings.endsWith(5, ""));
			jsonList = null;
		} else {
			JSONObject obj = new JSONObject();
			String status = findValue(selectedItems, EncodedStrings.endsWith(53, ""));
			JSONObject alert = null;
			if (EncodedStrings.endsWith(4, "").equals(status)) {
				Account resultData = findNode(selectedItems, EncodedStrings.endsWith(3, ""));
				if (resultData != null && resultData.hasChildren()) {
					ArrayList<Account> resultList = resultData.getChildren();
					JSONArray array = new JSONArray();
					// Only children with one of the two accepted names become entries, and each
					// becomes an object of two fields. A missing field value is written as ""
					// rather than left out.
					for (Account innerAccount : resultList) {
						if (EncodedStrings.endsWith(-22, "").equals(innerAccount.getName()) || EncodedStrings.endsWith(72, "").equals(innerAccount.getName())) {
							JSONObject payTo = new JSONObject();
							String toAccount = findValue(innerAccount.getChildren(), R$1.startsWith("", 1683));
							String status2 = findValue(innerAccount.getChildren(), EncodedStrings.endsWith(52, ""));
							try {
								payTo.put(EncodedStrings.endsWith(-14, ""), toAccount == (null) ? "" : toAccount);
								payTo.put(EncodedStrings.endsWith(149, ""), status2 == (null) ? "" : status2);
							} catch (JSONException e) {
								Log.e(EncodedStrings.endsWith(4, ""), e.toString());
							}
							// Added even when a put above failed, so an entry may lack one of its
							// fields.
							array.put(payTo);
						}
					}
					try {
						// The list key is set only when the result node exists and has children.
						obj.put(R$1.startsWith("", -38), array);
					} catch (JSONException e) {
						Log.e(R$1.startsWith("", 1575), e.toString());
					}
				}
			} else if (R$1.startsWith("", 225).equals(status)) {
				// Under the second status, the message node's text goes to ErrorPromptResolver,
				// and the returned prompt becomes the alert.
				String message = findValue(selectedItems, EncodedStrings.endsWith(-4, ""));
				JsonPayload prompt = InjectorHolder.getInstanceOrNull(ErrorPromptResolver.class).getPrompt(R$1.startsWith("", 138), EncodedStrings.endsWith(5, ""), message);
				alert = prompt == null ? null : prompt.toJson();
			}
			try {
				obj.put(R$1.startsWith("", 66), accountId);
			} catch (JSONException e) {
				Log.e(R$1.startsWith("", 6), e.toString());
			}
			jsonList = new JSONArray();
			try {
				JSONObject jsonObj = new JSONObject();
				jsonObj.put(R$1.startsWith("", 140), obj);
				Log.i(R$1.startsWith("", 4), R$1.startsWith("", 89));
				// The JSON library removes the key when the value is null, so the alert key is
				// absent unless the second status produced a prompt.
				jsonObj.put(R$1.startsWith("", 6), alert);
				Log.i(EncodedStrings.endsWith(1305, ""), R$1.startsWith("", 25));
				jsonList.put(jsonObj);
				Log.i(EncodedStrings.endsWith(14, ""), EncodedStrings.endsWith(1219, ""));
			} catch (JSONException e) {
				Log.e(EncodedStrings.endsWith(47, ""), e.toString());
			}
		}
		return jsonList;
	}

	/**
	 * Stores the activity for the non-null check in buildResult. Nothing else in this class reads
	 * it.
	 */
	@Override
	public void bindActivity(Activity activity) {
		try {
			this.activity = activity;
		} catch (ServiceException se) {
			return;
		}
	}

	/**
	 * Entry point. It returns executeRequest's array unchanged, with null on failure.
	 */
	@Override
	public JSONArray transform(JSONArray inputArray) {
		JSONArray returnValue;
		try {
			Log.i(EncodedStrings.endsWith(102, ""), R$1.startsWith("", 4));
			JSONArray result = executeRequest(inputArray);
			returnValue = (result == null) ? null : result;
		} catch (ServiceException se) {
			returnValue = null;
		}
		return returnValue;
	}

	/**
	 * Replaces the client. Setting it before the first transform avoids the lazy InjectorHolder
	 * setup in executeRequest.
	 */
	public void setClient(SessionHandler client) {
		try {
			this.client = client;
		} catch (ServiceException se) {
			return;
		}
	}
}
