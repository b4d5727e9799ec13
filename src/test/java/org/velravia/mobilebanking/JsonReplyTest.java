/*
 * Checks how ResponseData and ResultWithDetails read replies. One test posts a body through
 * HttpClientWrapper to a local HttpServer and parses what comes back; the others parse fixed JSON.
 * The server stores each request body and answers 200 with the current reply, so a test sets reply
 * before it posts.
 */
package org.velravia.mobilebanking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A JSON request goes through the app's HTTP client to a local server, and the reply is
 * read by the app's base parser.
 */
@RunWith(RobolectricTestRunner.class)
public class JsonReplyTest {

    /**
     * Bound to port 0, so the system picks a free port, which post reads back.
     */
    private HttpServer server;
    private final AtomicReference<String> requestBody = new AtomicReference<>();
    /**
     * Set by the test thread and read on the server thread, hence volatile.
     */
    private volatile String reply;

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requestBody.set(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            // The content length is the byte count of the UTF-8 reply, not its character count.
            byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /**
     * Posts json to /service and returns the reply body; any status other than 200 fails the test
     * here.
     */
    private String post(String json) throws Exception {
        HttpPost post = new HttpPost("http://127.0.0.1:" + server.getAddress().getPort() + "/service");
        post.setEntity(new StringEntity(json, "UTF-8"));
        HttpClientWrapper client = new HttpClientWrapper(new DefaultHttpClient());
        HttpResponse response = client.execute(post);
        assertEquals(200, response.getStatusLine().getStatusCode());
        return EntityUtils.toString(response.getEntity());
    }

    @Test
    public void aJsonRequestReachesTheServerAndItsReplyIsParsed() throws Exception {
        reply = "{\"result\":{\"balance\":\"12.50\",\"currency\":\"NZD\"}}";

        String body = post("{\"account\":\"001\"}");
        // getData and getJsonObject both return the result object, so balance and currency are
        // read from it directly.
        ResponseData data = new ResponseData(new JSONObject(body));

        assertEquals("{\"account\":\"001\"}", requestBody.get());
        assertNull(data.getError());
        assertEquals("12.50", data.getData().getString("balance"));
        assertEquals("NZD", data.getJsonObject().getString("currency"));
        // An object result has no array form.
        assertNull(data.getJsonArray());
    }

    @Test
    public void aListResultIsAnArrayAndNoObject() throws Exception {
        ResponseData data = new ResponseData(new JSONObject("{\"result\":[{\"id\":1},{\"id\":2}]}"));

        // An array result gives null from getData, and getResultArray holds both entries.
        assertNull(data.getData());
        JSONArray list = data.getResultArray();
        assertEquals(2, list.length());
        assertEquals(2, list.getJSONObject(1).getInt("id"));
    }

    @Test
    public void anErrorReplyIsReadAsTheErrorAndNotAsAResult() throws Exception {
        // An error key, even with an empty object, is reported by getError and leaves getData
        // null.
        ResponseData data = new ResponseData(new JSONObject("{\"error\":{}}"));
        assertNotNull(data.getError());
        assertNull(data.getData());

        ResultWithDetails withDetails = new ResultWithDetails(new JSONObject("{\"error\":{}}"));
        // ResultWithDetails wraps the error as a JsonServiceResponse and has no details.
        assertTrue(withDetails.getError() instanceof JsonServiceResponse);
        assertNull(withDetails.getDetails());
    }

    @Test
    public void aReplyWithoutResultOrErrorHasNeither() throws Exception {
        ResponseData data = new ResponseData(new JSONObject("{}"));
        assertNull(data.getError());
        assertNull(data.getData());
        assertNull(data.getResultArray());
        // With neither key, the raw JSON is the empty object, of length 0.
        assertEquals(0, data.getRawJson().length());
    }
}
