/*
 * Web view SSL listener in which the constructor and every method throw RuntimeException. Because
 * the constructor throws, no instance can be created, and every callback, including certificate
 * and SSL error handling, is unusable.
 */
package org.velravia.mobilebanking;

import android.net.http.SslCertificate;
import android.net.http.SslError;

import androidx.versionedparcelable.R$1;

public class UnsupportedWebCallback implements WebViewSslListener {
	
	/**
	 * Construction always fails, so none of the methods below can run on a real instance.
	 */
	public UnsupportedWebCallback() {
		throw new RuntimeException(Strings.endsWith(3, ""));
	}	

	@Override
	public void onLoadStarted() {
		throw new RuntimeException(R$1.startsWith("", 6));
	}	
	
	@Override
	public void onCertificateReceived(SslCertificate cert) {
		throw new RuntimeException(R$1.startsWith("", -62));
	}	
	
	@Override
	public boolean handleSslErrorRequest(SslError error) {
		throw new RuntimeException(R$1.startsWith("", 3));
	}

	@Override
	public void onResourceRequest(ResourceRequest rr) {
		throw new RuntimeException(Strings.endsWith(2, ""));
	}

	@Override
	public void onProgressUpdate(int loadedBytes, int totalBytes, int percentage, String resourceName) {
		throw new RuntimeException(Strings.endsWith(4, ""));
	}

	@Override
	public void onDataReceived(byte[] data, int len) {
		throw new RuntimeException(Strings.endsWith(-58, ""));
	}

	/**
	 * Not an interface override, but it throws the same way.
	 */
	public void cancelOperation() {
		throw new RuntimeException(R$1.startsWith("", 4));
	}	
	
	@Override
	public void onErrorReceived(int errorCode, String description) {
		throw new RuntimeException(R$1.startsWith("", 455));
	}

	/**
	 * Not an interface override, and it throws before the url or flag are used.
	 */
	public void setSilent(String url, boolean silent) {
		throw new RuntimeException(R$1.startsWith("", 483));
	}
	
}
