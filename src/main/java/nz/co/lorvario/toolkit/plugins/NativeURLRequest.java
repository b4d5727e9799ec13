package nz.co.lorvario.toolkit.plugins;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.cordova.CordovaPlugin;
import org.json.JSONException;
import org.json.JSONObject;
import org.velravia.mobilebanking.JsonMapper;

/**
 * Base of the plugin through which the web pages send their service requests natively.
 */
public abstract class NativeURLRequest extends CordovaPlugin {

	/**
	 * @return the configuration that the native requests use for SSL pinning
	 */
	public abstract JsonMapper getSoapSSLPinningConfiguration();

	/**
	 * Turns the request parameters that the page sends into the parameter map of the native
	 * request; a JSON null becomes null.
	 */
	public Map<String, Object> buildRequestParameters(JSONObject jsonParams) throws JSONException {
		Map<String, Object> parameters = new HashMap<String, Object>();
		if (jsonParams != null) {
			Iterator<String> keys = jsonParams.keys();
			while (keys.hasNext()) {
				String key = keys.next();
				Object value = jsonParams.get(key);
				parameters.put(key, value == JSONObject.NULL ? null : value);
			}
		}
		return parameters;
	}

}
