package org.velravia.mobilebanking;

import java.util.Map;

/**
 * Handler interface for retrieving the available incoming pop payments.
 * 
 */
public interface IncomingPopPaymentsHandler 
{
    /**
     * Receiver method for the incoming pop payments.
     * 
     * @param incomingPaymentsMap - the map of incoming pop payments.
     */
    public void handleGetIncomingPopPayments(Map<String,IncomingPopPayment> incomingPaymentsMap);

    /**
     * Receiver method for handling an exception condition.
     * 
     * @param errors - the error container.
     * @return true if handled, false otherwise.
     */
    public boolean handleGetIncomingPopPaymentsException(ProfileData errors);
}
