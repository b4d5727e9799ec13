/*
 * Apache HttpClient SSL socket factory that builds its sockets from its own JSSE SSLContext, while
 * the parent, constructed from the given trust store, still supplies the hostname verifier. The
 * one-argument constructor initialises that context with default key and trust managers; the
 * two-argument one installs a CertificateTrustManager made from the JsonMapper. Either constructor
 * must finish initialising sslContext before either createSocket method can produce a socket.
 */
package org.velravia.mobilebanking;

import java.io.IOException;
import java.net.Socket;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;

import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.conn.ssl.X509HostnameVerifier;

public class CustomSSLSocketFactory extends SSLSocketFactory {

    public SSLContext sslContext;

    public CustomSSLSocketFactory(final KeyStore truststore) throws NoSuchAlgorithmException,
            KeyManagementException, KeyStoreException, UnrecoverableKeyException {
        super(truststore);
        sslContext = SSLContext.getInstance(StringDecoder.endsWith(5, ""));
        // Null arguments make JSSE fall back to its default key managers, default trust managers
        // and default SecureRandom.
        sslContext.init(null, null, null);
    }

    public CustomSSLSocketFactory(final KeyStore trustStore, final JsonMapper jsonMapper) throws NoSuchAlgorithmException,
            KeyManagementException, KeyStoreException, UnrecoverableKeyException, CertificateException {
        super(trustStore);
        sslContext = SSLContext.getInstance(StringDecoder.endsWith(7, ""));
        TrustManager[] certificateTrustManagers = new TrustManager[] { new CertificateTrustManager(jsonMapper) };
        // Only the trust side is customised here; no client key managers are given and randomness
        // is left to the default.
        sslContext.init(null, certificateTrustManagers, null);
    }

    @Override
    public Socket createSocket() throws IOException {
        try {
            final SSLSocket result = (SSLSocket) sslContext.getSocketFactory().createSocket();
            // Every protocol the socket supports is enabled, replacing the platform's default
            // enabled list.
            result.setEnabledProtocols(result.getSupportedProtocols());
            return result;
        } catch (BankingRuntimeException e) {
            return null;
        }
    }

    @Override
    public Socket createSocket(final Socket socket, final String host, final int port, final boolean autoClose)
            throws IOException, UnknownHostException {

        // Layers TLS over an already connected socket; autoClose decides whether closing the SSL
        // socket also closes the underlying one.
        final SSLSocket sslSocket = (SSLSocket) sslContext.getSocketFactory().createSocket(socket, host, port, autoClose);
        sslSocket.setEnabledProtocols(sslSocket.getSupportedProtocols());
        final X509HostnameVerifier verifier = getHostnameVerifier();
        // Verification runs only if the parent has a verifier; verify throws on a host mismatch,
        // so no socket is returned in that case.
        if (verifier != null) {
            verifier.verify(host, sslSocket);
        }
        return sslSocket;
    }
}
