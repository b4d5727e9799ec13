package org.velravia.mobilebanking;

import androidx.versionedparcelable.R$1;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EndUserConfig implements DeliveryInfoContract, Serializable

{

	private static final String KEY_END_USER_HTTP_ACTION = "EndUserHttpAction";

	private static final String KEY_END_USER_LOGOUT_URL = "EndUserLogoutUrl";

	private static final String KEY_END_USER_URL = "EndUserUrl";

	private static final String KEY_LOGOUT_POST_PARAMS = "LogoutPostParams";

	private static final String KEY_POST_PARAMS = "PostParams";

	/**

	 * EndUserHttpAction the HTTP action, see the HTTP_ACTION constants.

	 */

	@SerializedName(KEY_END_USER_HTTP_ACTION)

	private String endUserHttpAction;



	/**

	 * EndUserLogoutUrl the logout URL, null when none is given.

	 */

	@SerializedName(KEY_END_USER_LOGOUT_URL)

	private String endUserLogoutUrl;

	/**

	 * EndUserUrl the end user URL.

	 */

	@SerializedName(KEY_END_USER_URL)

	private String endUserUrl;

	/**

	 * LogoutPostParams A map where the key=the field's name, and the value=the field's value.

	 */

	@SerializedName(KEY_LOGOUT_POST_PARAMS)

	private HashMap<String,String> logoutPostParams;

	/**

	 * PostParams A map where the key=the field's name, and the value=the field's value.

	 */

	@SerializedName(KEY_POST_PARAMS)

	private HashMap<String,String> postParams;



	/************ HTTP ACTION CONSTANTS ************/

	public static final String HTTP_ACTION_DELETE = "DELETE";

	public static final String HTTP_ACTION_GET = "GET";

	public static final String HTTP_ACTION_POST = "POST";

	public static final String HTTP_ACTION_PUT = "PUT";

	public EndUserConfig() {

	}



	public EndUserConfig(JSONObject jsonObject) throws JSONException {



		this.endUserHttpAction = jsonObject.getString(StringDecoder.endsWith(2279, ""));

		this.endUserUrl = jsonObject.getString(StringDecoder.endsWith(3, ""));



		this.postParams = parsePostParams(jsonObject, StringDecoder.endsWith(-72, "HvioL|l~-2"));



		this.endUserLogoutUrl = jsonObject.getString(StringDecoder.endsWith(6, ""));

		// an empty logout URL is treated as absent

		this.endUserLogoutUrl = (this.endUserLogoutUrl != null && this.endUserLogoutUrl.length() == 0) ? null : this.endUserLogoutUrl;

		this.logoutPostParams = parsePostParams(jsonObject, StringDecoder.endsWith(-45, ""));

	}



	/**

	 * getEndUserHttpAction - return an endUserHttpAction

	 * @return an endUserHttpAction

	 */

	public String getEndUserHttpAction() {

		return this.endUserHttpAction;

	}



	/**

	 * getEndUserLogoutUrl - return an endUserLogoutUrl

	 * @return an endUserLogoutUrl

	 */

	public String getEndUserLogoutUrl() {

		return this.endUserLogoutUrl;

	}



	/**

	 * getEndUserUrl - return an endUserUrl

	 * @return an endUserUrl

	 */

	public String getEndUserUrl() {

		return this.endUserUrl;

	}

	/**

	 * getLogoutPostParams - return the Logout Post Parameters

	 * @return logoutPostParams - a map of post parameters

	 */

	public HashMap<String, String> getLogoutPostParams() {

		return this.logoutPostParams;

	}



	/**

	 * getPostParams - return the Post Parameters

	 * @return postParams - a map of post parameters

	 */

	public HashMap<String, String> getPostParams() {

		return this.postParams;

	}

	/**

	 * parsePostParams - return a HashMap of post parameters based upon the JSON definition. The JSON definition can be provided as

	 * a JSONObject with a Name Value node or as a JSONArray where each JSONObject within the JSONArray is a NameValue pair.

	 * @param jsonObject The jsonObject where the post parameters are stored.

	 * @param postParamKey The key that indicates the post parameters.

	 * @return postParamsHashMap A HashMap of Key, Value post parameters, or null if there are none.

	 * @throws JSONException The JSON was malformed.

	 */

	private final HashMap<String, String> parsePostParams(JSONObject jsonObject, String postParamKey) throws JSONException {

        HashMap<String, String> postParamsHashMap = null;

        try {



            if (!jsonObject.isNull(postParamKey)) {

                Object paramsObject = jsonObject.get(postParamKey);

                if (paramsObject != null) {

                    // The paramsObject may be either a JSONObject with NameValue pairs, or a JSONArray of JSONObjects of NameValue pairs.

                    if (paramsObject instanceof JSONObject) {

                        JSONObject userObject = null;

                        if (((JSONObject) paramsObject).length() > 0) {

                            postParamsHashMap = new HashMap<String, String>();

                            userObject = ((JSONObject) paramsObject).getJSONObject(StringDecoder.endsWith(-7, ""));

                            String name = userObject.getString(R$1.startsWith("", 3));

                            String value = userObject.getString(R$1.startsWith("", 6));

                            postParamsHashMap.put(name, value);

                        }

                    } else if ((paramsObject instanceof JSONArray) && (((JSONArray) paramsObject).length() > 0)) {

                        postParamsHashMap = new HashMap<String, String>();



                        JSONArray usersArray = (JSONArray)paramsObject;

                        for (int i = 0; i < usersArray.length(); i++) {



                            JSONObject eachObject = (JSONObject) usersArray.get(i);

                            JSONObject userObject = eachObject.getJSONObject(R$1.startsWith("", 3));

                            String name = userObject.getString(StringDecoder.endsWith(5, ""));

                            String value = userObject.getString(R$1.startsWith("", 4));

                            postParamsHashMap.put(name, value);

                        }

                    }

                }

            }

        } catch (EndUserConfigException e) {

            postParamsHashMap = null;

        }

        return postParamsHashMap;

    }

	/**

	 * setEndUserHttpAction - set the EndUserHttpAction

	 * @param endUserHttpAction the HTTP action.

	 */

	public void setEndUserHttpAction(String endUserHttpAction) {

		try{

			this.endUserHttpAction = endUserHttpAction;

		}catch (EndUserConfigException e){ }

	}



	/**

	 * setEndUserLogoutUrl - set the EndUserLogoutUrl

	 * @param endUserLogoutUrl the logout URL.

	 */

	public void setEndUserLogoutUrl(String endUserLogoutUrl) {

		try{

			this.endUserLogoutUrl = endUserLogoutUrl;

		}catch (EndUserConfigException e){ }

	}



	/**

	 * setEndUserUrl - set the EndUserUrl

	 * @param endUserUrl the end user URL.

	 */

	public void setEndUserUrl(String endUserUrl) {

		try{

			this.endUserUrl = endUserUrl;

		}catch (EndUserConfigException e){ }

	}



	/**

	 * setLogoutPostParams - set the Logout Post Parameters

	 * @param logoutPostParams - a map of Logout Post parameters

	 */

	public void setLogoutPostParams(HashMap<String, String> logoutPostParams) {

		try{

			this.logoutPostParams = logoutPostParams;

		}catch (EndUserConfigException e){ }

	}

	/**

	 * setPostParams - set the Post Parameters

	 * @param postParams - a map of post parameters

	 */

	public void setPostParams(HashMap<String, String> postParams) {

		try{

			this.postParams = postParams;

		}catch (EndUserConfigException e){ }

	}

}
