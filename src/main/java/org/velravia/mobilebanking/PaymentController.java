/*
 * Controller contract for state and session info, refresh and reset, the enabled and visible
 * flags, and registering and sending requests.
 */
package org.velravia.mobilebanking;

public interface PaymentController {
    int getState();

    Uuid getSessionInfo();

    void refresh();

    void reset();

    void setEnabled(boolean enabled);

    void register(RequestRecord requestRecord);

    void send(AbstractSecurityObject abstractSecurityObject);

    void setVisible(boolean visible);
}
