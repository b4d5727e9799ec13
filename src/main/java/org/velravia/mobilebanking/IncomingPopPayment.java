package org.velravia.mobilebanking;

/**
 * An incoming person-to-person payment as it is received.
 */
public class IncomingPopPayment {
}
