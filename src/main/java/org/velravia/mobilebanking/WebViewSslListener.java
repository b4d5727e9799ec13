package org.velravia.mobilebanking;

import android.net.http.SslCertificate;
import android.net.http.SslError;

/**
 * Listener for WebView loading events
 */
public interface WebViewSslListener {

  // Constants mirroring the android.webkit.WebViewClient class ones
  int RESULT_OK = 0;
  int ERROR_UNKNOWN = -1;
  int ERROR_HOST_LOOKUP = -2;
  int ERROR_UNSUPPORTED_AUTH_SCHEME = -3;
  int ERROR_AUTHENTICATION = -4;
  int ERROR_PROXY_AUTHENTICATION = -5;
  int ERROR_CONNECT = -6;
  int ERROR_IO = -7;
  int ERROR_TIMEOUT = -8;
  int ERROR_REDIRECT_LOOP = -9;
  int ERROR_UNSUPPORTED_SCHEME = -10;
  int ERROR_FAILED_SSL_HANDSHAKE = -11;
  int ERROR_BAD_URL = -12;
  int ERROR_FILE = -13;
  int ERROR_FILE_NOT_FOUND = -14;
  int ERROR_TOO_MANY_REQUESTS = -15;

  /**
   * Method called with an SSL error
   */
  boolean handleSslErrorRequest(SslError sslError);
  
  /**
   * Method called with an SSL certificate
   */
  void onCertificateReceived(SslCertificate sslCert);

  /**
   * Method called with an error code and message
   */
  void onErrorReceived(int errorCode, String errorMessage);

  /**
   * Method called with received data
   */
  void onDataReceived(byte[] data, int bytesLength);

  /**
   * Method called with loading progress
   */
  void onProgressUpdate(int currentBytes, int totalBytes, int percentage, String baseName);

  /**
   * Method called with a resource request
   */
  void onResourceRequest(ResourceRequest resourceRequest);

  /**
   * Method called when loading starts
   */
  void onLoadStarted();

}
