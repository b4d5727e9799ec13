/*
 * Accepts a server only when the platform's default trust manager accepts its chain and some
 * certificate in that chain carries a public key listed in the SSL settings. The constructor keeps
 * the first X509TrustManager of a default TrustManagerFactory and fails if there is none; client
 * checks and accepted issuers pass straight to it.
 */
package org.velravia.mobilebanking;

import java.math.BigInteger;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.List;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Trusts a server whose certificate chain the platform trusts and one of whose
 * certificates carries a public key that the SSL settings pin.
 */
public class CertificateTrustManager implements X509TrustManager {

    private final JsonMapper sslSettings;
    private final X509TrustManager platformTrustManager;

    public CertificateTrustManager(JsonMapper sslSettings) throws NoSuchAlgorithmException, KeyStoreException {
        this.sslSettings = sslSettings;
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // A null KeyStore makes the factory use the system's default trusted certificates.
        factory.init((KeyStore) null);
        X509TrustManager found = null;
        for (TrustManager manager : factory.getTrustManagers()) {
            if (manager instanceof X509TrustManager) {
                found = (X509TrustManager) manager;
                break;
            }
        }
        if (found == null) {
            throw new KeyStoreException("no X509TrustManager");
        }
        this.platformTrustManager = found;
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        platformTrustManager.checkClientTrusted(chain, authType);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        platformTrustManager.checkServerTrusted(chain, authType);
        // Pins are checked only after the platform check passes, so an untrusted chain fails
        // first.
        checkPinned(chain);
    }

    /**
     * @throws CertificateException when no certificate of the chain carries a pinned key
     */
    public void checkPinned(X509Certificate[] chain) throws CertificateException {
        List<String> pins = sslSettings.getPublicKeys();
        if (chain != null && pins != null) {
            for (X509Certificate certificate : chain) {
                // A pin is the certificate's whole encoded public key as unsigned hex, matched
                // ignoring case.
                String key = new BigInteger(1, certificate.getPublicKey().getEncoded()).toString(16);
                for (String pin : pins) {
                    if (pin != null && pin.equalsIgnoreCase(key)) {
                        return;
                    }
                }
            }
        }
        // Also reached when the settings give no key list or the chain is null, so then every
        // server is refused.
        throw new CertificateException(CertificateTrustManager.class.getSimpleName() + ": no pinned public key in the server's chain");
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return platformTrustManager.getAcceptedIssuers();
    }
}
