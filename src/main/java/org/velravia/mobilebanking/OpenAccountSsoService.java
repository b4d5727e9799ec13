package org.velravia.mobilebanking;

/**
 * Asks the web side for the address of the open-an-account site (single sign-on by tag) and hands
 * it to the callback's handleSsoGetOpenAccountSuccess; an error goes to its
 * handleSsoOpenAccountException.
 */
public class OpenAccountSsoService extends SsoUrlService {

    public OpenAccountSsoService() {
        setSuccessMethodName("handleSsoGetOpenAccountSuccess");
        setExceptionMethodName("handleSsoOpenAccountException");
    }

    public void asyncGetSsoUrl(SsoOpenAccountCallback callback, String tag) {
        request(callback, tag, null, null);
    }

    @Override
    public Object parseResultData(ApiResponse data) {
        Object response = super.parseResultData(data);
        return response == null || ((ServiceResponse) response).getData() == null ? null
                : ((ServiceResponse) response).getData().getEndUserUrl();
    }
}
