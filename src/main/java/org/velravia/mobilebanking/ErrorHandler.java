package org.velravia.mobilebanking;

/**
 * Handles the errors of the login flow; the login controller hands it on to the flow.
 */
public interface ErrorHandler {
}
