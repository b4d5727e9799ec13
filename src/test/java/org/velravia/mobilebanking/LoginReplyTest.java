package org.velravia.mobilebanking;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * A login request built by ResponseHandler4 (request template of the login service, XML body),
 * posted by the app's HTTP client to a local stand-in of the login server, and its reply read
 * (AuthResponse) into the answer for the web side.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginReplyTest {
    private ServerSocket server;
    private Thread serverThread;
    private final LinkedBlockingQueue<String> requests = new LinkedBlockingQueue<>();
    private volatile String reply;
    private ResponseHandler4 handler;

    @Before
    public void setUp() throws IOException {
        server = new ServerSocket(0, 5, InetAddress.getByName("127.0.0.1"));
        serverThread = new Thread(this::serve);
        serverThread.start();

        // the login server's address comes from the app's settings (LoginConfiguration); their
        // lookup runs on hidden keys, empty in this build, so the test's configuration answers it
        final String url = "http://127.0.0.1:" + server.getLocalPort() + "/login";
        InjectorHolder.createInjector(binder -> binder.bind(LoginConfiguration.class).toProvider(() -> new LoginConfiguration() {
            @Override
            public String fetchToken() {
                return url;
            }

            @Override
            public int fetchTimeout() {
                return 10000;
            }
        }));
        BaseHttpClient.addUrlPattern(url, true);
        // the client the app builds for itself registers only a scheme of hidden (empty) name, so
        // it gets a plain one
        JsonPostRequest client = new JsonPostRequest(new HttpClientWrapper(new DefaultHttpClient()));

        handler = new ResponseHandler4();
        handler.setService(new TransferService(new LoginServiceConfig(), new XmlRequestBuilder(), client,
                new DefaultResponseMapper()));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        handler.bindActivity(activity);
    }

    @After
    public void tearDown() throws Exception {
        server.close();
        serverThread.join(5000);
        InjectorHolder.reset();
    }

    /**
     * Answers each POST with the reply set by the test. The app's client sends a header whose name
     * is one of the hidden (empty) strings, which strict servers refuse, so this one reads the
     * headers only for the body's length.
     */
    private void serve() {
        while (!server.isClosed()) {
            try (Socket socket = server.accept()) {
                InputStream in = socket.getInputStream();
                int length = 0;
                for (String line = readLine(in); !line.isEmpty(); line = readLine(in)) {
                    if (line.toLowerCase().startsWith("content-length:")) {
                        length = Integer.parseInt(line.substring(15).trim());
                    }
                }
                byte[] body = new byte[length];
                for (int n = 0; n < length; ) {
                    n += in.read(body, n, length - n);
                }
                requests.add(new String(body, "UTF-8"));
                byte[] answer = reply.getBytes("UTF-8");
                OutputStream out = socket.getOutputStream();
                out.write(("HTTP/1.1 200 OK\r\nContent-Type: text/xml\r\nContent-Length: " + answer.length
                        + "\r\nConnection: close\r\n\r\n").getBytes("UTF-8"));
                out.write(answer);
                out.flush();
            } catch (IOException e) {
                // closed
            }
        }
    }

    private static String readLine(InputStream in) throws IOException {
        StringBuilder line = new StringBuilder();
        for (int c = in.read(); c >= 0 && c != '\n'; c = in.read()) {
            if (c != '\r') {
                line.append((char) c);
            }
        }
        return line.toString();
    }

    private JSONObject login(String username) throws Exception {
        JSONArray args = new JSONArray().put("login").put(new JSONObject().put("username", username));
        JSONArray answer = handler.transform(args);
        assertNotNull(answer);
        String request = requests.poll(10, TimeUnit.SECONDS);
        // the body is the XML document built from the login service's request template (its element
        // names are hidden strings, empty in this build)
        assertTrue(request, request.startsWith("<?xml"));
        return answer.getJSONObject(0);
    }

    @Test
    public void acceptedLoginAnswersWithTheUsersSettings() throws Exception {
        reply = "<Envelope><Body><PreauthResponse><PreauthResult></PreauthResult>"
                + "<SessionId>s-1</SessionId><SessionTimeout>300</SessionTimeout>"
                + "<UnBlockURL>https://bank.example/unblock</UnBlockURL>"
                + "</PreauthResponse></Body></Envelope>";

        String answer = login("alice").toString();

        // the settings read from the reply (keys are hidden strings, empty in this build)
        assertTrue(answer, answer.contains("https:\\/\\/bank.example\\/unblock"));
        assertFalse(answer, answer.contains(unknownResponse()));
    }

    @Test
    public void secondLoginGoesThroughTheSameClient() throws Exception {
        reply = "<Envelope><Body><PreauthResponse><PreauthResult></PreauthResult>"
                + "<UnBlockURL>https://bank.example/unblock</UnBlockURL>"
                + "</PreauthResponse></Body></Envelope>";

        login("alice");
        // the client handed in serves the next request too
        String answer = login("bob").toString();

        assertTrue(answer, answer.contains("https:\\/\\/bank.example\\/unblock"));
    }

    @Test
    public void refusedLoginAnswersWithTheLoginError() throws Exception {
        reply = "<Envelope><Body><PreauthResponse><PreauthResult>LOCKED</PreauthResult>"
                + "<UnBlockURL>https://bank.example/unblock</UnBlockURL>"
                + "</PreauthResponse></Body></Envelope>";

        String answer = login("alice").toString();

        // no message is bundled for this result, so the error carries the unknown-response text
        assertTrue(answer, answer.contains(unknownResponse()));
        assertFalse(answer, answer.contains("unblock"));
    }

    private static String unknownResponse() {
        return RuntimeEnvironment.getApplication().getString(nz.co.lorvario.service.R.string.shared_errUnknownResponse);
    }

    /** The login service's definition: the app's login_objects config is empty in this build. */
    private static final class LoginServiceConfig extends DefaultTokenStore {
        @Override
        public boolean isKnownKey(String key) {
            return true;
        }

        @Override
        public ArrayList<SessionStateListener> listItems(String listName) {
            ArrayList<SessionStateListener> fields = new ArrayList<>();
            fields.add(new ResourceNode("username"));
            ArrayList<SessionStateListener> request = new ArrayList<>();
            request.add(new ResourceNode("Preauthenticate", fields));
            return request;
        }

        @Override
        public ArrayList<SessionStateListener> listLinks(String listName) {
            return null;
        }

        @Override
        public HashMap<String, String> fetchSettings(String settings) {
            return new HashMap<>();
        }

        @Override
        public HashMap<String, String> fetchMap(String mapName) {
            return null;
        }
    }

}
