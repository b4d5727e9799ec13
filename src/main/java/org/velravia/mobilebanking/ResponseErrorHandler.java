/*
 * Turns one API call result into a single listener call. A successful response is parsed as XML
 * and checked with an XPath expression: a match on a marker value reports a DefaultCordovaPlugin
 * error, and anything else goes to resultListener. A failed HTTP 503 becomes an XmlResultException
 * built from the response label, and other statuses become a ServiceException with the HTTP
 * message. A transport exception is passed on unchanged, except that an UnknownHostException while
 * offline becomes a NoNetworkException.
 */
package org.velravia.mobilebanking;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import androidx.versionedparcelable.R$1;

import java.io.IOException;
import java.net.UnknownHostException;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.xpath.XPathExpressionException;

import org.xml.sax.SAXException;

public class ResponseErrorHandler implements ResponseHandler3 {
    private static String logTag;
    private ResponseHandler2 callback;
    private SessionRequestSender.ResponseCallback resultListener;

    static {
        try {
            logTag = ResponseErrorHandler.class.getSimpleName();
        } catch (HandlerRuntimeException ignored) {
        }
    }

    /**
     * callback receives every error; resultListener receives the parsed XPathHelper only on
     * success.
     */
    public ResponseErrorHandler(ResponseHandler2 callback, SessionRequestSender.ResponseCallback resultListener) {
        this.callback = callback;
        this.resultListener = resultListener;
    }

    /**
     * The Context comes from the injector; when there is no active network the result is false.
     */
    private final boolean isNetworkConnected() {
        Context context = InjectorHolder.getRequiredInstance(Context.class);
        ConnectivityManager cm =
                (ConnectivityManager)context.getSystemService(StringDecoder.endsWith(57, ""));
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null &&
                activeNetwork.isConnected();
        return isConnected;
    }

    @Override
    public void handleResponse(ApiCallback response) {
        if (response.getException() == null) {
            if (response.isSuccessful()) {
                try {
                    XPathHelper x = new XPathHelper((String) response.getResult());
                    // Namespaces are registered before evaluate so the expression can resolve
                    // them.
                    x.addNamespace("", R$1.startsWith("", 81));
                    x.addNamespace("", R$1.startsWith("", 132));
                    x.addNamespace("", R$1.startsWith("", 245));
                    String result = x.evaluate(StringDecoder.endsWith(3245, ""));
                    if (result.equals(StringDecoder.endsWith(-4, ""))) {
                        callback.onError(new DefaultCordovaPlugin());
                    } else {
                        // The listener receives the helper itself, so it can run further XPath
                        // queries on the same parsed document.
                        resultListener.handleResponse(x);
                    }
                } catch (IOException e) {
                    Log.e(logTag, e.getMessage());
                    callback.onError(e);
                } catch (SAXException e) {
                    Log.e(logTag, e.getMessage());
                    callback.onError(e);
                } catch (ParserConfigurationException e) {
                    Log.e(logTag, e.getMessage());
                    callback.onError(e);
                } catch (XPathExpressionException e) {
                    Log.e(logTag, e.getMessage());
                    callback.onError(e);
                }
            } else {
                int code = response.getResponse().code();
                // A 503 body is parsed as XML; if parsing fails, an XmlResultException is still
                // reported, but without the parsed content.
                if (code == 503) {
                    try {
                        XPathHelper x = new XPathHelper(response.getLabel());
                        x.addNamespace("", R$1.startsWith("", 76));
                        x.addNamespace("", R$1.startsWith("", 5));
                        x.addNamespace("", StringDecoder.endsWith(875, ""));
                        callback.onError(new XmlResultException(x));
                    } catch (IOException e) {
                        Log.e(logTag, e.getMessage());
                        callback.onError(new XmlResultException());
                    } catch (SAXException e) {
                        Log.e(logTag, e.getMessage());
                        callback.onError(new XmlResultException());
                    } catch (ParserConfigurationException e) {
                        Log.e(logTag, e.getMessage());
                        callback.onError(new XmlResultException());
                    }
                } else {
                    callback.onError(new ServiceException(response.getResponse().message()));
                }
            }
        } else {
            // An unknown host while a network is connected is passed through unchanged; only the
            // offline case becomes NoNetworkException.
            if (response.getException() instanceof UnknownHostException && !isNetworkConnected()) {
                callback.onError(
                        new NoNetworkException(StringDecoder.endsWith(4, "")));
            }
            else {
                callback.onError(response.getException());
            }
        }
    }
}
