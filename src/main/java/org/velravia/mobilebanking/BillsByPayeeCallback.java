package org.velravia.mobilebanking;

import java.util.ArrayList;

public interface BillsByPayeeCallback {

    void handleSubscribeToBillsByPayeeSuccess(ArrayList<Payee> payees);
    boolean handleSubscribeToBillsByPayeeException(ApiException e);
}
