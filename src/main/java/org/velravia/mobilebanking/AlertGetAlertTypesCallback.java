package org.velravia.mobilebanking;

import java.util.Map;

/**
 * The Interface AlertGetAlertTypesCallback.
 */
public interface AlertGetAlertTypesCallback {

    /**
     * Handle get alert types success.
     *
     * @param staticData
     *            the alert types
     */
    void handleGetAlertTypesSuccess(Map<String, Map<String, AlertInfo>> staticData);

    /**
     * Handle get alert types exception.
     *
     * @param e
     *            the exception
     */
    boolean handleGetAlertTypesException(ApiException e);
}
