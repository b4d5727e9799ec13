package org.velravia.mobilebanking;

/**
 * Checked exception wrapping an I/O failure, thrown by
 * {@link XmlRequestConverter} while reading a response.
 */
public class WrappedIoException extends Exception {

    public WrappedIoException(Throwable cause) {
        super(cause);
    }
}
