package org.velravia.mobilebanking;

/**
 * The single sign-on settings of a service for an account type; see {@link SsoUrlService}.
 */
public class SsoService extends SsoUrlService {

    public void asyncGetSsoUrl(SsoGetUrlCallback callback, String tag, int accountType, String loadingMessage) {
        request(callback, tag, accountType, loadingMessage);
    }
}
