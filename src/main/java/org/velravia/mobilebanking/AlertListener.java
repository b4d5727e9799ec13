/*
 * Callback contract for alert screens. One method receives a data map. The others report primary,
 * secondary and tertiary clicks, navigation to a target class, history item selection and actions,
 * and cancellation. Each is handed the matching callback object and the touched View, and some
 * also get a ProfileData or a map of extras.
 */
package org.velravia.mobilebanking;

import android.view.View;

import java.util.HashMap;

public interface AlertListener {

    String LISTENER_KEY = "alertListener";

    void onData(HashMap<String, Object> hashMap);

    void onPrimaryClick(AlertInfoCallback alertInfoCallback, View view, ProfileData profileData);

    void onSecondaryClick(AlertSubscriptionCallback alertSubscriptionCallback, View view);

    void onTertiaryClick(AlertSubscriptionCallback alertSubscriptionCallback, View view, ProfileData profileData);

    void onNavigate(AlertInfoCallback alertInfoCallback, View view, Class<?> class_, HashMap<String, Object> hashMap);

    void onItemClick(AlertHistoryCallback alertHistoryCallback, View view);

    void onItemAction(AlertHistoryCallback alertHistoryCallback, View view, ProfileData profileData);

    void onCancelClick(AlertSubscriptionCallback alertSubscriptionCallback, View view);
}
