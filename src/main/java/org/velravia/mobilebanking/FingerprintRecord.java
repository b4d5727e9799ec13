package org.velravia.mobilebanking;

/**
 * A certificate fingerprint of the app as written into reports: the certificate's key, its
 * issuer and the fingerprint bytes.
 */
public final class FingerprintRecord {
    public final String key;
    public final String issuer;
    public final byte[] fingerprint;

    public FingerprintRecord(String key, String issuer, byte[] fingerprint) {
        this.key = key;
        this.issuer = issuer;
        this.fingerprint = fingerprint;
    }
}
