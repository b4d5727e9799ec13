/*
 * Subtype of NoConnectionException, so handlers catching that also catch this.
 */
package org.velravia.mobilebanking;

public class NoNetworkException extends NoConnectionException {

    public NoNetworkException( String message ) {
        super( message );
    }

}
