package org.velravia.mobilebanking;

/**
 * A connection to one host, handed out and taken back by {@link HostConnections}.
 */
public interface HostConnection {
}
