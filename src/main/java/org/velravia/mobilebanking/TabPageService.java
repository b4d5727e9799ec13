package org.velravia.mobilebanking;

import org.json.JSONArray;

/**
 * The pages of the tabs after login: whether a tab is native (from the server's settings)
 * and the request for the web page of a tab, answered to the tab host.
 */
public class TabPageService {

    public boolean getSettingBool(String name) {
        SettingsProvider settings = InjectorHolder.getInstanceOrNull(SettingsProvider.class);
        return settings != null && settings.getSettingBool(name);
    }

    public void showTabPage(String page, String[] parameters, boolean keepHistory, TabHostCallbacks callbacks) {
        ResultParserBase request = new ResultParserBase();
        request.setPlugin(InjectorHolder.getInstanceOrNull(CordovaBridgePlugin.class));
        request.setServiceName(AppConstants.SHOW_PAGE);
        request.setHandler(callbacks);
        request.setSuccessMethodName(AppConstants.HANDLE_SHOW_PAGE_SUCCESS);
        request.setExceptionMethodName(AppConstants.HANDLE_SHOW_PAGE_EXCEPTION);
        JSONArray params = new JSONArray();
        params.put(page);
        params.put(new JSONArray(java.util.Arrays.asList(parameters)));
        params.put(keepHistory);
        request.dispatchWithParams(params);
    }
}
