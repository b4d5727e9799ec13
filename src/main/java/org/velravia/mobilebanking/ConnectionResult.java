package org.velravia.mobilebanking;

/**
 * The outcome of a request sent by a {@link ConnectionManager}.
 */
public interface ConnectionResult {
}
