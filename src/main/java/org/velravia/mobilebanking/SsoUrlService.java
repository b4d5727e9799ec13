package org.velravia.mobilebanking;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks the web side for the single sign-on settings of a service (by its tag). The reply is read
 * into a {@link ServiceResponse} and handed to the callback's handleSsoGetUrlSuccess; an error
 * goes to its handleSsoGetUrlException.
 */
public class SsoUrlService extends BaseRequest {

    public SsoUrlService() {
        setBridge(InjectorHolder.getInstanceOrNull(PayeeModel.class));
        setServiceName("sso");
        setActionName("getSsoUrl");
        setSuccessMethodName("handleSsoGetUrlSuccess");
        setExceptionMethodName("handleSsoGetUrlException");
    }

    /**
     * @param loadingMessage shown while the request runs
     */
    public void asyncGetSsoUrl(SsoGetUrlCallback callback, String tag, String loadingMessage) {
        request(callback, tag, null, loadingMessage);
    }

    void request(Object callback, String tag, Integer accountType, String loadingMessage) {
        try {
            setListener(callback);
            setLoadingMessage(loadingMessage);
            JSONObject params = new JSONObject();
            params.put("tag", tag);
            if (accountType != null) {
                params.put("accountType", accountType.intValue());
            }
            dispatchWithParams(new JSONArray().put(params));
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    @Override
    public Object parseResultData(ApiResponse data) {
        try {
            return new ServiceResponse(data.getJson());
        } catch (JSONException e) {
            return null;
        }
    }
}
