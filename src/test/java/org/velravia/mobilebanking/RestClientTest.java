/*
 * Runs service interfaces through the REST proxy against a local JDK HTTP server that records each
 * request and answers from a list of queued replies. The builder points the proxy at the server's
 * base URL and collects every delivered event in one list. Each test queues its replies first,
 * calls a proxy method, then idles the main looper until the expected events arrive. The test then
 * checks both what the server received and what the handlers got.
 */
package org.velravia.mobilebanking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.pridalia.restclient.http.Body;
import com.pridalia.restclient.http.GET;
import com.pridalia.restclient.http.Headers;
import com.pridalia.restclient.http.PUT;
import com.pridalia.restclient.http.Path;
import com.pridalia.restclient.http.Pulling;
import com.pridalia.restclient.http.Query;
import com.pridalia.restclient.http.ResponseEvent;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The REST proxy: a service interface's call goes as an HTTP request to a local server
 * and its reply reaches the response handlers as the method's response event.
 */
@RunWith(RobolectricTestRunner.class)
public class RestClientTest {

    /** One request the local server received. */
    static final class Received {
        String method;
        String uri;
        String body;
        com.sun.net.httpserver.Headers headers;
    }

    /** Reply of the local server: status and body, in the order requests come. */
    private final List<Object[]> replies = new CopyOnWriteArrayList<>();
    /**
     * Written by the server's handler thread and read by the test thread, so a list that is safe
     * across threads is used.
     */
    private final List<Received> received = new CopyOnWriteArrayList<>();
    /**
     * Filled by the handler given to setErrorHandler or withResponseHandler, and read by the test
     * while it polls.
     */
    private final List<ApiCallback> delivered = new CopyOnWriteArrayList<>();
    private HttpServer server;
    private String baseUrl;

    public static class ItemEvent extends ApiCallback<Map<String, Object>> {
        @Override
        public TextHolder parseResponse(String response) {
            return null;
        }
    }

    /**
     * The three methods cover a path segment with a query and fixed header, a JSON body, and a
     * pulling call.
     */
    interface ItemService {
        @GET("items/{id}")
        @Headers({"X-Client: app"})
        @ResponseEvent(ItemEvent.class)
        void getItem(@Path("id") String id, @Query("view") String view);

        @PUT("items")
        @ResponseEvent(ItemEvent.class)
        void putItem(@Body Map<String, Object> item);

        /**
         * A 202 reply makes the proxy ask again after 10 ms, until some other status comes.
         */
        @GET("jobs")
        @Pulling(httpStatusCode = 202, intervalInMillis = 10)
        @ResponseEvent(ItemEvent.class)
        void waitForJob();
    }

    @Before
    public void startServer() throws IOException {
        // Port 0 lets the system pick a free port, and a backlog of 0 takes the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Every path goes to answer, so whatever URI the proxy builds reaches the same recorder.
        server.createContext("/", this::answer);
        server.start();
        // The trailing slash is the root that the relative paths resolve against, giving the URIs
        // the tests check, such as /items/7.
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @After
    public void stopServer() {
        // The unreachable-server test stops the server itself and sets it to null, so it is not
        // stopped twice.
        if (server != null) {
            server.stop(0);
        }
    }

    private void answer(HttpExchange exchange) throws IOException {
        Received r = new Received();
        r.method = exchange.getRequestMethod();
        r.uri = exchange.getRequestURI().toString();
        r.headers = exchange.getRequestHeaders();
        r.body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        received.add(r);
        // While more than one reply is left, the first is removed; the last one stays and answers
        // every later request. In the pulling test three replies give 202, 202, then 200. An empty
        // list throws here, so each test queues its reply before the call.
        Object[] reply = replies.size() > 1 ? replies.remove(0) : replies.get(0);
        byte[] bytes = ((String) reply[1]).getBytes(StandardCharsets.UTF_8);
        // For this server a length of -1 means no body, while 0 would mean a chunked body of
        // unknown length.
        exchange.sendResponseHeaders((Integer) reply[0], bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
        exchange.close();
    }


    /**
     * Shared setup: the base URL comes from getIdentifier, and every event goes to delivered.
     */
    private RestClient.Builder builder() {
        return new RestClient.Builder()
                .setWalletNameProvider(new AbstractRequestModel() {
                    @Override
                    public String getIdentifier() {
                        return baseUrl;
                    }
                })
                .setErrorHandler(delivered::add);
    }

    /** Runs the main looper until the handlers got the given number of events. */
    private void awaitDelivered(int count) throws InterruptedException {
        // Ten-second limit, so a missing event fails the assertion below instead of hanging the
        // test.
        long end = System.currentTimeMillis() + 10000;
        while (delivered.size() < count && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            // Idling runs anything posted to the main looper, so events handed over through it can
            // reach delivered.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The check is for an exact count, so an extra event fails as well as a missing one.
        assertEquals(count, delivered.size());
    }

    @Test
    public void soapRequestOfRestApiReachesTheServerAndItsReplyIsReadAsText() throws Exception {
        replies.add(new Object[]{200, "<Envelope><Body>ok</Body></Envelope>"});
        RestApi api = new ServiceProxyFactory().createService(RestApi.class, builder());

        Map<String, Object> headers = new LinkedHashMap<>();
        headers.put("SOAPAction", "GetAccounts");
        // Only SOAPAction is checked at the server; the entry with an empty name only has to leave
        // the request able to go out.
        headers.put("", "a header without a name");
        api.postRequest("<Envelope><Body>GetAccounts</Body></Envelope>", headers);
        awaitDelivered(1);

        Received r = received.get(0);
        assertEquals("POST", r.method);
        // postRequest goes to the base URL itself, so the path is just the root.
        assertEquals("/", r.uri);
        assertEquals("<Envelope><Body>GetAccounts</Body></Envelope>", r.body);
        assertEquals("GetAccounts", r.headers.getFirst("SOAPAction"));

        ApiCallback event = delivered.get(0);
        // The SOAP reply comes back as a ResponseEventHandler whose result is the raw body text.
        assertTrue(event instanceof ResponseEventHandler);
        assertTrue(event.isSuccessful());
        assertEquals(200, event.getResponse().code());
        assertEquals("<Envelope><Body>ok</Body></Envelope>", event.getResult());
    }

    @Test
    public void pathQueryAndFixedHeadersMakeTheRequestAndAJsonReplyIsReadIntoTheEventType() throws Exception {
        replies.add(new Object[]{200, "{\"id\":\"a b\",\"count\":2}"});
        ItemService service = new ServiceProxyFactory().createService(ItemService.class, builder());

        service.getItem("a b", "full");
        awaitDelivered(1);

        Received r = received.get(0);
        assertEquals("GET", r.method);
        // The space in the path segment is encoded as %20, and the @Query value is appended as
        // view=full.
        assertEquals("/items/a%20b?view=full", r.uri);
        assertEquals("app", r.headers.getFirst("X-Client"));
        ApiCallback event = delivered.get(0);
        assertTrue(event instanceof ItemEvent);
        Map<?, ?> item = (Map<?, ?>) event.getResult();
        assertEquals("a b", item.get("id"));
        // The count comes back as the Double 2.0, not the Integer 2, so the JSON reader maps
        // numbers to doubles.
        assertEquals(2.0, item.get("count"));
    }

    @Test
    public void aBodyIsWrittenAsJsonByTheDefaultConverter() throws Exception {
        replies.add(new Object[]{200, "{}"});
        ItemService service = new ServiceProxyFactory().createService(ItemService.class, builder());

        Map<String, Object> item = new LinkedHashMap<>();
        item.put("name", "card");
        item.put("enabled", true);
        service.putItem(item);
        awaitDelivered(1);

        Received r = received.get(0);
        assertEquals("PUT", r.method);
        // The LinkedHashMap keeps insertion order, which is why the JSON text can be compared
        // exactly.
        assertEquals("{\"name\":\"card\",\"enabled\":true}", r.body);
        // startsWith allows a charset parameter after the media type.
        assertTrue(r.headers.getFirst("Content-Type").startsWith("application/json"));
    }

    @Test
    public void anErrorReplyKeepsItsStatusAndBodyAndReachesEveryHandler() throws Exception {
        replies.add(new Object[]{503, "{\"errorCode\":1101}"});
        final List<ApiCallback> second = new ArrayList<>();
        // Three handlers are registered, with DefaultErrorHandler in the middle, to see whether an
        // error event passes it to the last one.
        ServiceConfig.Builder config = new ServiceConfig.Builder();
        config.withNameProvider(new AbstractRequestModel() {
            @Override
            public String getIdentifier() {
                return baseUrl;
            }
        }).withResponseHandler(delivered::add)
                .withResponseHandler(new DefaultErrorHandler())
                .withResponseHandler(second::add);
        ItemService service = new ServiceProxyFactory().createService(ItemService.class, config);

        // A null @Query value is left out, giving /items/7 with no query string.
        service.getItem("7", null);
        awaitDelivered(1);

        assertEquals("/items/7", received.get(0).uri);
        ApiCallback event = delivered.get(0);
        assertFalse(event.isSuccessful());
        // An HTTP error status is no exception: the status stays in getResponse, and the error
        // body is returned by getLabel.
        assertNull(event.getException());
        assertEquals(503, event.getResponse().code());
        assertEquals("{\"errorCode\":1101}", event.getLabel());
        assertNull(event.getResult());
        // The last handler got the same single event, so DefaultErrorHandler did not stop the
        // chain.
        assertEquals(Collections.singletonList(event), second);
    }

    @Test
    public void aServerThatCannotBeReachedGivesAnEventWithTheException() throws Exception {
        // A reply is queued anyway, so that any request that did reach answer could still be
        // served.
        replies.add(new Object[]{200, ""});
        // With the server stopped nothing listens on the port, so the connection fails and the
        // event carries an IOException.
        server.stop(0);
        // Set to null so that stopServer skips the second stop.
        server = null;
        RestApi api = new ServiceProxyFactory().createService(RestApi.class, builder());

        api.postRequest("<Envelope/>", new HashMap<String, Object>());
        awaitDelivered(1);

        ApiCallback event = delivered.get(0);
        assertFalse(event.isSuccessful());
        assertNotNull(event.getException());
        assertTrue(event.getException() instanceof IOException);
    }

    @Test
    public void aPullingMethodAsksAgainWhileTheServerAnswersItsPullingStatus() throws Exception {
        replies.add(new Object[]{202, "{}"});
        replies.add(new Object[]{202, "{}"});
        replies.add(new Object[]{200, "{\"done\":true}"});
        ItemService service = new ServiceProxyFactory().createService(ItemService.class, builder());

        service.waitForJob();
        long end = System.currentTimeMillis() + 10000;
        // Each 202 reply is delivered as an event too, so the loop waits for a last event that
        // succeeded with 200 instead of waiting for a count.
        while ((delivered.isEmpty() || !delivered.get(delivered.size() - 1).isSuccessful()
                || delivered.get(delivered.size() - 1).getResponse().code() != 200) && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // Three requests were made: two answered 202 and the third answered 200.
        assertEquals(3, received.size());
        ApiCallback last = delivered.get(delivered.size() - 1);
        assertTrue(last instanceof ItemEvent);
        assertEquals(Boolean.TRUE, ((Map<?, ?>) last.getResult()).get("done"));
        int progress = 0;
        for (ApiCallback event : delivered) {
            // The two 202 replies each arrive as an EmptyResolver event, and only the final reply
            // becomes an ItemEvent.
            if (event instanceof EmptyResolver) {
                assertEquals(202, event.getResponse().code());
                progress++;
            }
        }
        assertEquals(2, progress);
    }
}
