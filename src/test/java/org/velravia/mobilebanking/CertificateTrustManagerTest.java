/*
 * Checks CertificateTrustManager.checkPinned against real certificates taken from the platform's
 * default trust store. pinning supplies the configuration the manager reads: defaults off, marked
 * valid, and a given list of keys. keyHex renders a certificate's encoded public key as hex, which
 * is the form the pinned list holds. The tests cover a matching key anywhere in the chain, a chain
 * without one, an empty pin list and a null chain.
 */
package org.velravia.mobilebanking;

import static org.junit.Assert.assertThrows;

import java.math.BigInteger;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.junit.Test;

/**
 * Certificate pinning: a chain is accepted only when one of its certificates carries a pinned key.
 */
public class CertificateTrustManagerTest {

    /**
     * A TrustManagerFactory initialised with a null KeyStore uses the platform's default trusted
     * certificates; the tests need at least two of them with different keys.
     */
    private static X509Certificate[] platformCertificates() throws Exception {
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        factory.init((KeyStore) null);
        return ((X509TrustManager) factory.getTrustManagers()[0]).getAcceptedIssuers();
    }

    /**
     * Defaults are switched off so that only the given keys can make a chain pass.
     */
    private static JsonMapper pinning(final List<String> keys) {
        return new JsonMapper() {
            @Override
            public boolean useDefaults() {
                return false;
            }

            @Override
            public boolean isValid() {
                return true;
            }

            @Override
            public List<String> getPublicKeys() {
                return keys;
            }
        };
    }

    /**
     * Signum 1 keeps the number positive whatever the first byte is; toString(16) gives lower-case
     * hex and drops leading zero digits.
     */
    private static String keyHex(X509Certificate certificate) {
        return new BigInteger(1, certificate.getPublicKey().getEncoded()).toString(16);
    }

    @Test
    public void aChainCarryingAPinnedKeyIsAcceptedAndOneWithoutIsRefused() throws Exception {
        X509Certificate[] certificates = platformCertificates();
        X509Certificate pinned = certificates[0];
        X509Certificate other = certificates[1];

        // The key is upper-cased here, so the accepted chain shows that the comparison ignores
        // case; the extra entry matches neither certificate.
        CertificateTrustManager manager = new CertificateTrustManager(
                pinning(Arrays.asList("00", keyHex(pinned).toUpperCase())));

        // The pinned certificate is second in the chain, so a match at any position is enough.
        manager.checkPinned(new X509Certificate[]{other, pinned});
        assertThrows(CertificateException.class, () -> manager.checkPinned(new X509Certificate[]{other}));
    }

    @Test
    public void noPinnedKeysOrNoChainIsRefused() throws Exception {
        X509Certificate[] certificates = platformCertificates();

        // With an empty key list even a platform-trusted certificate is refused.
        CertificateTrustManager none = new CertificateTrustManager(pinning(Collections.<String>emptyList()));
        assertThrows(CertificateException.class, () -> none.checkPinned(new X509Certificate[]{certificates[0]}));

        CertificateTrustManager some = new CertificateTrustManager(pinning(new ArrayList<>(Arrays.asList(keyHex(certificates[0])))));
        // A null chain is refused with a CertificateException rather than failing any other way.
        assertThrows(CertificateException.class, () -> some.checkPinned(null));
    }
}
