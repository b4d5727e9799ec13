package org.velravia.mobilebanking;

/**
 * The body of a request sent by a {@link ConnectionManager}.
 */
public interface RequestPayload {
}
