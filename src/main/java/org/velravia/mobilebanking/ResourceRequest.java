package org.velravia.mobilebanking;

/**
 * A request for a resource that a web view loads, reported to a {@link WebViewSslListener}.
 */
public interface ResourceRequest {
}
