/*
 * Sends CardSettings2 through a CardControlsApi proxy to an in-process HTTP server and checks both
 * sides of the exchange. The server records each request and answers with the status and body that
 * the test set beforehand. send builds the proxy over RestClient, whose base URL comes from the
 * provider's identifier. Every outcome, success included, is collected through the callback set as
 * the error handler. send then pumps the main looper until exactly one CardSettingsLoader arrives,
 * and each test reads either the parsed settings or the error code and catalog from it.
 */
package org.velravia.mobilebanking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The card settings request of CardControlsApi: the settings go to a local server and its
 * reply reaches the handlers as a CardSettingsLoader, read into the settings or, on a
 * failure, into the error code that the card controls' error catalog is searched with.
 */
@RunWith(RobolectricTestRunner.class)
public class CardSettingsRequestTest {

    /**
     * Copy-on-write lists because the server's handler thread and the delivery path add to them
     * while the test thread reads them.
     */
    private final List<String> requests = new CopyOnWriteArrayList<>();
    private final List<ApiCallback> delivered = new CopyOnWriteArrayList<>();
    private HttpServer server;
    private String baseUrl;
    /**
     * Set by each test before send; answer reads them on the server thread for every request.
     */
    private int replyStatus;
    private String replyBody;

    @Before
    public void startServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::answer);
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        // The method, the URI and the body are joined into one string, so tests can check the
        // route with startsWith and the payload with contains.
        requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " "
                + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        byte[] bytes = replyBody.getBytes(StandardCharsets.UTF_8);
        // The content length is given exactly as the byte count of the UTF-8 body, so the client
        // reads the whole reply and no more.
        exchange.sendResponseHeaders(replyStatus, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
        exchange.close();
    }


    private CardSettingsLoader send(CardSettings2 settings) throws InterruptedException {
        CardControlsApi api = new ServiceProxyFactory().createService(CardControlsApi.class,
                new RestClient.Builder()
                        .setWalletNameProvider(new AbstractRequestModel() {
                            @Override
                            public String getIdentifier() {
                                return baseUrl;
                            }
                        })
                        .setErrorHandler(delivered::add));
        api.updateCardSettings("c7", settings);
        // Polls for up to ten seconds, idling the main looper every 10 ms so that callbacks posted
        // to the main thread run; a timeout leaves the list empty and the size check fails.
        long end = System.currentTimeMillis() + 10000;
        while (delivered.isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, delivered.size());
        assertTrue(delivered.get(0) instanceof CardSettingsLoader);
        return (CardSettingsLoader) delivered.get(0);
    }

    @Test
    public void settingsArePutAndTheReplyIsReadIntoTheCardsSettings() throws Exception {
        replyStatus = 200;
        // The reply deliberately differs from what is sent (blockInternational true out, false
        // back), so the assertions show that the result is read from the reply and not echoed from
        // the request.
        replyBody = "{\"status\":1,\"blockAllTransactions\":true,\"blockInternational\":false}";
        CardSettings2 settings = new CardSettings2();
        settings.setBlockInternational(true);

        CardSettingsLoader loader = send(settings);

        // For card "c7" the route is PUT /api/CardControls/cards/c7/settings, and the trailing
        // space marks where the recorded body begins.
        assertTrue(requests.get(0).startsWith("PUT /api/CardControls/cards/c7/settings "));
        assertTrue(requests.get(0).contains("\"blockInternational\":true"));
        assertTrue(loader.isSuccessful());
        assertEquals(1, loader.getResult().getStatus());
        assertTrue(loader.getResult().isBlockAllTransactions());
        assertFalse(loader.getResult().isBlockInternational());
    }

    @Test
    public void aFailureKeepsTheErrorCodeOfTheReplyAndNamesTheCardControlsCatalog() throws Exception {
        // A 400 reply makes the loader unsuccessful; the errorCode string from the body is kept as
        // is, and the error resource points at the card controls catalog.
        replyStatus = 400;
        replyBody = "{\"errorCode\":\"4012\"}";

        CardSettingsLoader loader = send(new CardSettings2());

        assertFalse(loader.isSuccessful());
        assertEquals("4012", loader.getErrorCode());
        assertEquals(com.pridalia.cardcontrols.R.raw.dma_cardcontrols_errors_gen, loader.getErrorResId());
    }
}
