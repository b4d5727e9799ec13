/*
 * Exercises crash reporting against an HttpServer on a free local port. Reports are built by
 * ValidationException5 from a Throwable and rendered as text. BatchUploader, or the client that
 * AppServices creates, posts them, and a refused batch is stored under the app files dir. setUp
 * points ServiceClientProvider at the application and starts the server, which queues each request
 * body and answers with the current status; tests set status to 500 to make the server refuse. The
 * last tests install crash handlers and check that an uncaught exception still reaches the default
 * handler that was set before them.
 */
package org.velravia.mobilebanking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.velravia.mobilebanking.activities.MobilitiActivity;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.stream.Stream;

/**
 * An error report built from a crash by the report classes, and the batch that carries it posted
 * to a local stand-in of the reporting server; the app's crash handler gives an uncaught exception
 * to the crash reporter.
 */
@RunWith(RobolectricTestRunner.class)
public class ErrorReportTest {
    private HttpServer server;
    /**
     * Request bodies in arrival order; the server thread adds to it and the test polls it with a
     * timeout.
     */
    private final LinkedBlockingQueue<String> received = new LinkedBlockingQueue<>();
    /**
     * Status sent for every request, 200 to accept and 500 to refuse; volatile because the test
     * thread writes it and the server thread reads it.
     */
    private volatile int status = 200;

    @Before
    public void setUp() throws IOException {
        ServiceClientProvider.getInstance().setContext(RuntimeEnvironment.getApplication());
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            received.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            // A length of -1 sends the status with no response body.
            exchange.sendResponseHeaders(status, -1);
            exchange.close();
        });
        server.start();
    }

    @After
    public void tearDown() {
        // A delay of 0 stops the server at once, and each test starts its own.
        server.stop(0);
    }

    /**
     * Every report carries a fresh Uuid, the given crash and one property, screen=login, which the
     * first test looks for in the text.
     */
    private static ValidationException5 reportOf(Throwable crash) {
        Hashtable<String, String> properties = new Hashtable<>();
        properties.put("screen", "login");
        return new ValidationException5(new Uuid(), 2, crash,
                new TransactionDetails("crash", 0L, null, null, null, null), properties);
    }

    @Test
    public void reportHoldsTheThrowableItsCauseAndTheirFrames() {
        // An exception with a cause, so the report has to hold both throwables in this order.
        Throwable crash = new IllegalStateException("boom", new IOException("disk full"));

        String xml = reportOf(crash).toString();

        // outer > 0 requires the outer class name to be present and not at the very start; cause >
        // outer puts the cause after it.
        int outer = xml.indexOf("java.lang.IllegalStateException");
        int cause = xml.indexOf("java.io.IOException");
        assertTrue(outer > 0 && cause > outer);
        assertTrue(xml.contains("boom"));
        assertTrue(xml.contains("disk full"));
        // The test's own method and class names appear only if the report includes the stack
        // frames.
        assertTrue(xml.contains("reportHoldsTheThrowableItsCauseAndTheirFrames"));
        assertTrue(xml.contains(ErrorReportTest.class.getName()));
        assertTrue(xml.contains("screen") && xml.contains("login"));
    }

    @Test
    public void batchIsPostedAndAFailedPostIsCounted() throws Exception {
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        // With threshold 1, a single failed post is enough for isSendAllowed to turn false, as the
        // later asserts show.
        RetryPolicy policy = new RetryPolicy(60000);
        policy.setThreshold(1);
        BatchUploader uploader = new BatchUploader(new NamedValue("user", "client-1"),
                new ReceiptLine("key", null, null, null, null), policy,
                ServiceClientProvider.getInstance().createTransport(false, url));
        uploader.register(new RequestRecord(new Uuid(), null, null));

        uploader.send(reportOf(new IllegalArgumentException("bad amount")));
        // After a send the state is at least 1, and the batch reaches the server within 10
        // seconds.
        assertTrue(uploader.getState() >= 1);
        String batch = received.poll(10, TimeUnit.SECONDS);
        assertTrue(batch.contains("java.lang.IllegalArgumentException") && batch.contains("bad amount"));

        // a refused batch counts as a failure, and after it (threshold 1) nothing is sent
        status = 500;
        uploader.send(reportOf(new IllegalArgumentException("second")));
        uploader.getState();
        // The refused batch still reached the server; the 500 answer is what is counted as the
        // failure.
        assertTrue(received.poll(10, TimeUnit.SECONDS).contains("second"));
        assertEquals(false, policy.isSendAllowed());
        uploader.send(reportOf(new IllegalArgumentException("third")));
        uploader.getState();
        // With sending stopped, nothing arrives within one second.
        assertEquals(null, received.poll(1, TimeUnit.SECONDS));
        uploader.refresh();
    }

    @Test
    public void uploaderRegisteredAgainAfterARefreshSendsAgain() throws Exception {
        AppServices services = ServiceClientProvider.getInstance();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        // the uploader itself, and the one that the app's services make
        for (PaymentController uploader : new PaymentController[] {
                new BatchUploader(new NamedValue("user", "client-1"), new ReceiptLine("key", null, null, null, null),
                        new RetryPolicy(100), services.createTransport(false, url)),
                services.createClient(new NamedValue("user", "client-1"), new ReceiptLine("key", null, null, null, null),
                        new RetryPolicy(100), services.createTransport(false, url)) }) {
            uploader.register(new RequestRecord(new Uuid(), null, null));
            // register, refresh and register again: the worker has to start again after the
            // refresh for the send below to arrive.
            uploader.refresh();
            uploader.register(new RequestRecord(new Uuid(), null, null));

            // the worker started again posts what is queued on its own
            uploader.send(reportOf(new IllegalStateException("after restart")));
            String batch;
            // Skips batches left in the queue from earlier sends and stops at the one that was
            // sent after the restart, or at null after 10 seconds with nothing.
            do {
                batch = received.poll(10, TimeUnit.SECONDS);
            } while (batch != null && !batch.contains("after restart"));
            assertTrue(batch != null);
            uploader.refresh();
        }
    }

    @Test
    public void refusedBatchIsStoredAsARecordUnderTheAppFilesDir() throws Exception {
        AppServices services = ServiceClientProvider.getInstance();
        PaymentController client = services.createClient(new NamedValue("user", "client-1"),
                new ReceiptLine("key", null, null, null, null), new RetryPolicy(60000),
                services.createTransport(false, "http://127.0.0.1:" + server.getAddress().getPort() + "/"));
        // The record uses the client's own session info.
        client.register(new RequestRecord(client.getSessionInfo(), null, null));

        client.send(reportOf(new IllegalStateException("crash one")));
        client.getState();
        // An accepted batch leaves no record file, so the stored text is empty.
        assertEquals("", storedRecords());

        status = 500;
        client.send(reportOf(new IllegalStateException("crash two")));
        client.getState();
        // After the 500 answer and a refresh, the record files hold the refused batch and not the
        // accepted one.
        client.refresh();
        String stored = storedRecords();
        assertTrue(stored.contains("crash two") && !stored.contains("crash one"));
    }

    @Test
    public void deviceIdThatCannotBeStoredIsStillHandedOut() {
        // without a context there are no preferences to store the generated id in
        AppServices services = ServiceClientProvider.getInstance();
        // With no context there is nowhere to store the id, yet getId still returns one, and the
        // same one on the next call.
        services.setContext(null);
        try {
            String id = services.getId();
            assertTrue(id != null && id.equals(services.getId()));
        } finally {
            // Restored in finally so the later tests keep the application context.
            services.setContext(RuntimeEnvironment.getApplication());
        }
    }

    @Test
    public void uncaughtExceptionGoesToTheCrashReporterThenToThePreviousHandler() throws Exception {
        // The default handler is JVM-wide, so it is saved here and restored in finally.
        Thread.UncaughtExceptionHandler original = Thread.getDefaultUncaughtExceptionHandler();
        LinkedBlockingQueue<Throwable> previous = new LinkedBlockingQueue<>();
        LinkedBlockingQueue<Throwable> reportStopped = new LinkedBlockingQueue<>();
        // Set before the activity starts, so the app's crash handler finds this one as the handler
        // to pass crashes on to.
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> previous.add(throwable));
        // Only built here, so that create can run inside the try below.
        ActivityController<MobilitiActivity> app = Robolectric.buildActivity(MobilitiActivity.class);
        try {
            try {
                app.create();
            } catch (NullPointerException startStops) {
                // the start stops on a system service asked for by hidden (empty) name, after it
                // installed its crash handler
            }
            // the thread's group catches what the crash handler lets through after handing on
            ThreadGroup group = new ThreadGroup("crashing") {
                // The thread has no handler of its own, so its uncaught exception comes here;
                // super passes it up to the default handler chain, and anything that chain throws
                // is caught and queued.
                @Override
                public void uncaughtException(Thread thread, Throwable throwable) {
                    try {
                        super.uncaughtException(thread, throwable);
                    } catch (Throwable stopped) {
                        reportStopped.add(stopped);
                    }
                }
            };
            IllegalStateException crash = new IllegalStateException("crash");
            Thread thread = new Thread(group, () -> {
                throw crash;
            });
            thread.start();
            // join makes sure every handler has run before the queues are read.
            thread.join();

            // The crash reached the handler that was installed before create.
            assertSame(crash, previous.poll());
            // the report stops in ErrorReporter's set-up, which reads system properties by hidden
            // (empty) names, after the crash reached the CrashReporter
            Throwable stopped = reportStopped.poll();
            assertTrue(stopped instanceof LinkageError && Arrays.stream(stopped.getStackTrace())
                    .anyMatch(frame -> frame.getClassName().equals(CrashReporter.class.getName())));
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(original);
            ErrorCodes.detach(app.get());
            InjectorHolder.reset();
        }
    }

    @Test
    public void crashThatCannotBeReportedStillReachesThePreviousHandler() throws Exception {
        Thread.UncaughtExceptionHandler original = Thread.getDefaultUncaughtExceptionHandler();
        LinkedBlockingQueue<Throwable> previous = new LinkedBlockingQueue<>();
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> previous.add(throwable));
        try {
            // the report stops in ErrorReporter's set-up, which reads system properties by hidden
            // (empty) names; the object handler and the plain handler each hand the crash on
            for (Runnable install : Arrays.<Runnable>asList(() -> CrashReporter.installHandlerFor(this, null), CrashReporter::installHandler)) {
                IllegalStateException crash = new IllegalStateException("crash");
                Thread thread = new Thread(() -> {
                    install.run();
                    throw crash;
                });
                thread.start();
                thread.join();
                // poll returns null if the crash did not reach the handler set before the loop,
                // and the test then fails.
                assertSame(crash, previous.poll());
            }
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(original);
        }
    }

    /**
     * Joins the text of every file, at any depth under the app files dir, whose name ends with the
     * LockedFileStore suffix; with no such files it returns the empty string.
     */
    private static String storedRecords() throws IOException {
        StringBuilder text = new StringBuilder();
        try (Stream<Path> files = Files.walk(RuntimeEnvironment.getApplication().getFilesDir().toPath())) {
            // files::iterator lets the stream be used in a for-each loop; the try closes the walk.
            for (Path file : (Iterable<Path>) files::iterator) {
                if (file.toString().endsWith(LockedFileStore.getFileSuffix())) {
                    text.append(new String(Files.readAllBytes(file), StandardCharsets.UTF_8));
                }
            }
        }
        return text.toString();
    }

}
