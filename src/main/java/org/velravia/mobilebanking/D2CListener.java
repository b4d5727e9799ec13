package org.velravia.mobilebanking;

public interface D2CListener {
    boolean handleD2CException(ServiceError error);

    void handleD2CSuccess(D2CResponse response);
}
