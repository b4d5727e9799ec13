package org.velravia.mobilebanking;

import java.util.ArrayList;

public interface AccountAlertTypesListener {
    boolean handleGetAccountAlertTypesException(ServiceError error);

    void handleGetAccountAlertTypesSuccess(ArrayList<AccountAlertType> alertTypes);
}
