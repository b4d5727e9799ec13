package org.velravia.mobilebanking;

import java.util.Map;

/**
 * The tab host's side of a tab page request (TabPageService.showTabPage).
 */
public interface TabHostCallbacks {

    void handleShowPageSuccess(Map<String, String> parameters);

    boolean handleShowPageException(ApiException exception);
}
