/*
 * Drives a SOAP call end to end: a single-use socket server on a background thread records the
 * posted body and answers with one fixed XML reply. Each test builds a TransferService from a
 * small service definition and runs GetBalance, either directly or through a background dispatch.
 * It then checks that the body was an XML document, that the nodes the definition names were read
 * from the reply, and that neither request nor reply reached the log.
 */
package org.velravia.mobilebanking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.velravia.mobilebanking.testing.SessionRequests;

/**
 * The SOAP path: TransferService builds the request from a service definition with
 * XmlRequestBuilder, JsonPostRequest posts it to a local server and DefaultResponseMapper
 * reads the nodes the definition expects out of the XML reply.
 */
@RunWith(RobolectricTestRunner.class)
public class SoapTransferServiceTest {

    /**
     * Written by the server thread and read by the test thread.
     */
    private final List<String> bodies = new CopyOnWriteArrayList<>();
    private ServerSocket server;
    private String baseUrl;

    /**
     * The reply holds an Account element with Number and Balance, followed by Status; these are
     * the two nodes the definition asks for.
     */
    private static final String REPLY = "<Envelope><Body><GetBalanceResponse><Account><Number>42</Number>"
            + "<Balance>10.50</Balance></Account><Status>OK</Status></GetBalanceResponse></Body></Envelope>";

    /**
     * A plain local HTTP server: the app's hidden header names reach it empty, which the JDK's
     * server refuses, so this one reads the header lines as they come.
     */
    @Before
    public void startServer() throws IOException {
        // Port 0 picks a free port; the thread below accepts only one connection, so each test can
        // post a single request.
        server = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
        baseUrl = "http://127.0.0.1:" + server.getLocalPort() + "/soap";
        BaseHttpClient.addUrlPattern("", false);
        // One connection is accepted and answered, and try-with-resources closes the socket
        // afterwards. The IOException raised when stopServer closes a server still waiting in
        // accept is ignored.
        Thread t = new Thread(() -> {
            try (Socket socket = server.accept()) {
                answer(socket);
            } catch (IOException ignored) {
            }
        });
        // As a daemon thread, one still blocked in accept cannot keep the JVM running.
        t.setDaemon(true);
        t.start();
    }

    @After
    public void stopServer() throws IOException {
        // Closing makes a pending accept throw, which ends the server thread.
        server.close();
    }

    private void answer(Socket socket) throws IOException {
        BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
        int length = 0;
        // Header lines are read until the blank line or the end of the stream, and only
        // Content-Length is kept.
        for (String line = in.readLine(); line != null && !line.isEmpty(); line = in.readLine()) {
            if (line.toLowerCase().startsWith("content-length:")) {
                // "content-length:" is 15 characters long, so the number starts at index 15.
                length = Integer.parseInt(line.substring(15).trim());
            }
        }
        // Content-Length counts bytes, but this reads chars; the two agree for an ASCII body. The
        // loop stops early at end of stream, and only the chars actually read are kept.
        char[] body = new char[length];
        int read = 0;
        while (read < length) {
            int n = in.read(body, read, length - read);
            if (n < 0) {
                break;
            }
            read += n;
        }
        bodies.add(new String(body, 0, read));
        byte[] bytes = REPLY.getBytes(StandardCharsets.UTF_8);
        OutputStream out = socket.getOutputStream();
        // Connection: close and an exact Content-Length let the client know where the reply ends.
        out.write(("HTTP/1.1 200 OK\r\nContent-Type: text/xml\r\nContent-Length: " + bytes.length
                + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
        out.write(bytes);
        out.flush();
    }

    /** The definition of one service: an empty request template and the nodes read from the reply. */
    private static SettingsStore definition() {
        // Only GetBalance is known. listItems is empty, so the request template has no fields, and
        // listLinks names Account and Status as the nodes to read from the reply.
        return new SettingsStore() {
            public boolean isKnownKey(String key) { return "GetBalance".equals(key); }
            public boolean checkToggle(String toggle, boolean defaultValue) { return defaultValue; }
            public HashMap<String, String> fetchMap(String mapName) { return new HashMap<>(); }
            public ArrayList<SessionStateListener> listLinks(String listName) {
                return new ArrayList<SessionStateListener>(Arrays.asList(new ResourceNode("Account"), new ResourceNode("Status")));
            }
            public ArrayList<SessionStateListener> listItems(String listName) { return new ArrayList<>(); }
            public HashMap<String, String> fetchSettings(String settings) { return new HashMap<>(); }
            public boolean validateJson(JSONObject jsonObject) { return true; }
            public boolean resolveFlag(Context context, int resourceName, boolean defaultValue) { return defaultValue; }
            public boolean parseFlag(JSONObject jsonObject) { return false; }
        };
    }

    @Test
    public void aRequestBuiltFromItsDefinitionIsPostedAndTheExpectedNodesAreReadFromTheReply() {
        TransferService service = new TransferService(definition(), new XmlRequestBuilder(),
                new JsonPostRequest(baseUrl, 5000, new HttpClientWrapper(new DefaultHttpClient())), new DefaultResponseMapper());
        // bodies already holds the request when loadRecords returns, so this call waits for the
        // reply.
        PagedListStateImpl state = service.loadRecords("GetBalance", new HashMap<String, String>());

        // the envelope's element names are hidden strings, so only the document itself is checked
        assertEquals(1, bodies.size());
        assertTrue(bodies.get(0).startsWith("<?xml"));
        assertEquals(0, state.getPosition());
        ArrayList<Account> nodes = state.getSelectedItems();
        assertEquals(2, nodes.size());
        // The first node is the whole Account element, so its child Balance is found with
        // findNode; the second node is Status, whose value is read directly.
        assertEquals("Account", nodes.get(0).getLocalName());
        assertEquals("10.50", nodes.get(0).findNode("Balance").getValue());
        assertEquals("OK", nodes.get(1).getValue());
        // the request is not written to the device log
        assertFalse(SessionRequests.logged(bodies.get(0)));
    }

    @Test
    public void aRequestSentInTheBackgroundHandsTheReplyToItsListenerAndNotToTheLog() {
        TransferService service = new TransferService(definition(), new XmlRequestBuilder(),
                new JsonPostRequest(baseUrl, 5000, new HttpClientWrapper(new DefaultHttpClient())), new DefaultResponseMapper());
        // dispatchAndWait returns the listener's result, which is non-null only if the reply was
        // handed over.
        assertNotNull(SessionRequests.dispatchAndWait(service, "GetBalance"));
        // 10.50 appears only in the reply, so this shows the reply was not written to the log.
        assertFalse(SessionRequests.logged("10.50"));
    }
}
