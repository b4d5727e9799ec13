/*
 * Extends BaseWebView, but both entry points end by throwing RuntimeException. The constructor
 * throws after calling super with null arguments. clearFile throws from inside a try whose catch
 * handles only CertificateRuntimeException, so the exception reaches the caller.
 */
package org.velravia.mobilebanking;

import android.content.Context;
import android.net.http.SslCertificate;

import androidx.versionedparcelable.R$1;

import java.io.File;

import org.apache.http.HttpHost;

public class SslCertificateView extends BaseWebView {
    public StubHttpConnection settings;
    public SslCertificate certificate;

    public SslCertificateView() {
        super((Context) null, (HttpHost) null, (HttpExecutor) null);
        throw new RuntimeException(StringDecoder.endsWith(5, ""));
    }

    public static void clearFile(File cookiesFile) {
        try {
            throw new RuntimeException(R$1.startsWith("Gacu9", 148));
        } catch (CertificateRuntimeException e) {
            return;
        }
    }

}
