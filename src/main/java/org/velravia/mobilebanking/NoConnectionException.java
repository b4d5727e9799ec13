/*
 * Checked exception built only from a message, so callers must handle it.
 */
package org.velravia.mobilebanking;

public class NoConnectionException extends Exception {

    public NoConnectionException( String message ) {
        super( message );
    }

}
