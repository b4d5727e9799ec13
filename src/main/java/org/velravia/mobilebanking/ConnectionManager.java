package org.velravia.mobilebanking;

import org.apache.http.HttpHost;

/**
 * Hands out connections to hosts and takes them back.
 */
public interface ConnectionManager {

    HostConnection obtainConnection(HttpHost route);

    void releaseConnection(HostConnection connection);

    boolean isConnected(HttpHost route);

    HostConnection getCurrentConnection();
}
