package org.velravia.mobilebanking;

import java.util.Map;

/**
 * Callback of the request for the alert types, grouped by category and keyed by their reference.
 */
public interface AlertTypesCallback {

    void handleGetAlertTypesSuccess(Map<String, Map<String, AlertInfo>> alertTypes);

    boolean handleGetAlertTypesException(ApiException exception);
}
