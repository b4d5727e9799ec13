/*
 * Contract for acquiring, releasing and checking connections per host, plus the current one.
 */
package org.velravia.mobilebanking;

import org.apache.http.HttpHost;

public interface HostConnections {
   HostConnection acquire(HttpHost host);

   void release(HostConnection connection);

   HostConnection current();

   boolean isAvailable(HttpHost host);
}
