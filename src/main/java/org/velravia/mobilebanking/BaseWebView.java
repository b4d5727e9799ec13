package org.velravia.mobilebanking;

import android.content.Context;
import android.net.http.SslCertificate;

import org.apache.http.HttpHost;

abstract public class BaseWebView {

    public StubHttpConnection session;

    public SslCertificate certificate;

    /**
     * Not supported; always throws.
     */
    public BaseWebView(Context context, HttpHost host, HttpExecutor settings) {
        super();
        throw new RuntimeException(Strings.endsWith(24, ""));
    }

    /**
     * Not supported; always throws unless the error is an {@link AppException}.
     */
    @Override
    public synchronized String toString() {
        String ret = null;
        try {
            throw new RuntimeException(Strings.endsWith(567, ""));

        } catch (AppException ex) {
        }
        return ret;
    }

}
