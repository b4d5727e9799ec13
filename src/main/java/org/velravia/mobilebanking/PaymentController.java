package org.velravia.mobilebanking;

public interface PaymentController {
    int getState();

    Uuid getSessionInfo();

    void refresh();

    void reset();

    void setEnabled(boolean enabled);

    void setRequestRecord(RequestRecord requestRecord);

    void setSecurityObject(AbstractSecurityObject abstractSecurityObject);

    void setVisible(boolean visible);
}
