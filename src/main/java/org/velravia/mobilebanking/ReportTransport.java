package org.velravia.mobilebanking;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

/**
 * Posts report batches to the reporting server over HTTP; with secure set, an http address is
 * used over https.
 */
public class ReportTransport implements RemoteRequester {
    private static final int TIMEOUT_MILLIS = 30000;

    private final URL url;

    public ReportTransport(boolean secure, String baseUrl) throws MalformedURLException {
        URL given = new URL(baseUrl);
        if (secure && "http".equalsIgnoreCase(given.getProtocol())) {
            given = new URL("https", given.getHost(), given.getPort(), given.getFile());
        }
        this.url = given;
    }

    /**
     * Posts the batch.
     *
     * @param data the batch text
     * @param userAgent sent as User-Agent
     * @param clientId sent as X-Client-Id when not null
     * @param key sent as X-Key when not null
     * @param reportId sent as X-Report-Id when not null
     * @return the status code, headers and body of the reply
     */
    @Override
    public RequestParams sendRequest(String data, String userAgent, String clientId, String key, String reportId)
            throws IOException {
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        try {
            connection.setConnectTimeout(TIMEOUT_MILLIS);
            connection.setReadTimeout(TIMEOUT_MILLIS);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "text/xml; charset=UTF-8");
            setHeader(connection, "User-Agent", userAgent);
            setHeader(connection, "X-Client-Id", clientId);
            setHeader(connection, "X-Key", key);
            setHeader(connection, "X-Report-Id", reportId);
            byte[] body = data.getBytes("UTF-8");
            connection.setFixedLengthStreamingMode(body.length);
            OutputStream out = connection.getOutputStream();
            try {
                out.write(body);
            } finally {
                out.close();
            }
            int code = connection.getResponseCode();
            Hashtable headers = new Hashtable();
            for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
                if (header.getKey() != null && !header.getValue().isEmpty()) {
                    headers.put(header.getKey(), header.getValue().get(0));
                }
            }
            return new RequestParams(code, headers, readAll(code >= 400 ? connection.getErrorStream() : connection.getInputStream()));
        } finally {
            connection.disconnect();
        }
    }

    /**
     * @return the address the batches go to
     */
    @Override
    public String getSessionToken() {
        return url.toString();
    }

    private static void setHeader(HttpURLConnection connection, String name, String value) {
        if (value != null) {
            connection.setRequestProperty(name, value);
        }
    }

    private static String readAll(InputStream in) throws IOException {
        if (in == null) {
            return null;
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } finally {
            in.close();
        }
    }
}
