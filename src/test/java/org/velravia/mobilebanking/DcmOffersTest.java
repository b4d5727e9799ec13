/*
 * Checks the offers path with no real server. A reply built around one JSON value is read by
 * OffersResponseParser, and the parsed result is stored. DcmService then hands the stored offers
 * to a Banner that records them. The image tests open the offers ImageCache2 and drive ImageLoader
 * with URLs whose own URLStreamHandler decides what each fetch returns and when it blocks.
 * InjectorHolder and DcmService's offer count are static and shared across tests, so tearDown
 * resets both after each test.
 */
package org.velravia.mobilebanking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBitmapFactory;

/**
 * Offers: the DCM offers reply is read by the app's offers parser; the DCM service then hands
 * the offers it holds to a banner without asking the server again.
 */
@RunWith(RobolectricTestRunner.class)
public class DcmOffersTest {

    /**
     * Keeps the last offers handed in; the test reads the field right after getDCMOffers returns,
     * so it relies on the offers arriving during that call.
     */
    private static class Banner implements OffersCallback {
        OrientationOffers offers;

        @Override
        public void handleDCMGetOffers(OrientationOffers offers) {
            this.offers = offers;
        }

        @Override
        public boolean handleDCMGetOffersException(ApiException exception) {
            return false;
        }
    }

    /**
     * Runs after every test so that static state does not carry into the next one, such as the
     * injector or the two offers stored by the first test.
     */
    @After
    public void tearDown() {
        InjectorHolder.reset();
        DcmService.setNumOffers(0);
    }

    /**
     * Builds {"result":{"": value}}; any JSON value can be passed, and the tests pass a plain
     * string or an array of offers.
     */
    private static ResponseData reply(Object value) throws Exception {
        // the session id and the offers are read by the same hidden key, "" here
        return new ResponseData(new JSONObject().put("result", new JSONObject().put("", value)));
    }

    /**
     * Offers differ only in imageURL, which is how the assertions tell them apart.
     */
    private static JSONObject offer(String image) throws Exception {
        return new JSONObject().put("imageURL", image).put("responsePageURL", "https://bank.example/offer");
    }

    @Test
    public void offersReplyIsHandedToTheBannerByTheService() throws Exception {
        InjectorHolder.createInjector(new DcmService());
        OffersResponseParser parser = InjectorHolder.getRequiredInstance(OffersResponseParser.class);

        // A string where the offers belong parses to null, and nothing is stored, so hasOffers
        // stays false.
        assertNull(parser.parseResultData(reply("no offers")));
        assertFalse(DcmService.hasOffers());

        // Two offers, a.png then b.png; the order matters because the last assertion reads index
        // 1.
        JSONArray offers = new JSONArray().put(offer("https://bank.example/a.png")).put(offer("https://bank.example/b.png"));
        // kept as the request keeps a parsed reply
        parser.storeResult(parser.parseResultData(reply(offers)));
        assertTrue(DcmService.hasOffers());

        Banner banner = new Banner();
        // The banner is handed the stored offers before this call returns, so its field can be
        // checked at once.
        InjectorHolder.getRequiredInstance(DcmService.class).getDCMOffers(banner, false);

        // The stored entries come out as portrait offers in the order they were put in.
        assertTrue(banner.offers.isOrientationPortrait());
        assertEquals(2, banner.offers.getDcmOffers().size());
        assertEquals("https://bank.example/b.png", banner.offers.getDcmOffers().get(1).getImageURL());
    }

    @Test
    public void stoppedBannerStartsNoQueuedImageDownload() throws Exception {
        openOffersImageCache();
        // Kept closed until after cancelAll, so each started download blocks in getInputStream and
        // keeps its worker busy.
        final CountDownLatch server = new CountDownLatch(1);
        // Every URL the handler is asked to open; a copy-on-write list because worker threads add
        // to it while the test thread reads its size.
        final List<String> opened = new CopyOnWriteArrayList<String>();
        URLStreamHandler images = new URLStreamHandler() {
            @Override
            protected URLConnection openConnection(URL url) {
                opened.add(url.toString());
                return new URLConnection(url) {
                    @Override
                    public void connect() {}

                    @Override
                    public InputStream getInputStream() throws IOException {
                        try {
                            server.await();
                        } catch (InterruptedException e) {
                            throw new InterruptedIOException();
                        }
                        // Once released, each fetch fails with no image data, so no download ends
                        // with a bitmap.
                        throw new IOException("no image");
                    }
                };
            }
        };
        // one image more than the loader downloads at once: the last one waits in the queue
        int atOnce = Runtime.getRuntime().availableProcessors();
        ImageLoader loader = new ImageLoader();
        // i runs from 0 to atOnce inclusive, so atOnce + 1 loads are queued; with 4 processors
        // that is offer:0 to offer:4, and offer:4 is the one left waiting.
        for (int i = 0; i <= atOnce; i++) {
            loader.load(new URL(null, "offer:" + i, images), null, null);
        }
        // Waits up to 5 seconds until atOnce connections are open, so every worker is blocked
        // before the cancel.
        for (long end = System.currentTimeMillis() + 5000; opened.size() < atOnce && System.currentTimeMillis() < end; ) {
            Thread.sleep(10);
        }

        // as DcmOfferRotator.stop does when the banner pauses
        loader.cancelAll();
        // Releasing the blocked fetches frees the workers; a queued download that still ran would
        // now open its URL and grow the list.
        server.countDown();
        Thread.sleep(1000);
        // Only the downloads that were already running opened their URL; the queued one never
        // started.
        assertEquals(atOnce, opened.size());
    }

    @Test
    public void imageThatCannotBeDecodedIsReportedToTheBanner() throws Exception {
        openOffersImageCache();
        URLStreamHandler page = new URLStreamHandler() {
            @Override
            protected URLConnection openConnection(URL url) {
                return new URLConnection(url) {
                    @Override
                    public void connect() {}

                    @Override
                    public InputStream getInputStream() {
                        // The fetch itself succeeds but returns HTML bytes, so only the decoding
                        // step can fail.
                        return new ByteArrayInputStream("<html>no image</html>".getBytes());
                    }
                };
            }
        };
        // as on a device, content that is no image decodes to no bitmap
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        final List<Exception> reported = new CopyOnWriteArrayList<Exception>();
        // The callback's last argument is the exception; the test stores whatever it is given,
        // null included.
        new ImageLoader().load(new URL(null, "offer:page", page), null, (url, tag, bitmap, e) -> reported.add(e));
        // Polls for up to 5 seconds and idles the main looper each round, because Robolectric runs
        // posted main-thread work only when the looper is idled.
        for (long end = System.currentTimeMillis() + 5000; reported.isEmpty() && System.currentTimeMillis() < end; ) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // Exactly one report, and it carries an exception rather than null.
        assertEquals(1, reported.size());
        assertNotNull(reported.get(0));
    }

    @Test
    public void imageCacheClearedAfterItWasClosedStillAnswers() throws Exception {
        // Same cache name, "offers", as openOffersImageCache; initDiskCache, flush and clearCache
        // run in this order before the read.
        final ImageCache2 cache = ImageCache2.getInstance(new ImageCache2.CacheParams(RuntimeEnvironment.getApplication(), "offers"));
        cache.initDiskCache();
        cache.flush();
        cache.clearCache();

        // The read runs on its own daemon thread and is waited on for at most 5 seconds, so a read
        // that blocks fails the test with a timeout instead of hanging the run.
        FutureTask<Bitmap> read = new FutureTask<Bitmap>(() -> cache.getBitmap("https://bank.example/a.png"));
        Thread reader = new Thread(read);
        reader.setDaemon(true);
        reader.start();
        // The cleared cache answers null for a URL it never stored.
        assertNull(read.get(5, TimeUnit.SECONDS));
    }

    /** The offers' image cache, as the banner opens it, with settings that keep nothing. */
    private static void openOffersImageCache() {
        // Binds AppPreferences so that every getBooleanPref answers false, and this binding is in
        // place before the cache is opened.
        InjectorHolder.createInjector(binder -> binder.bind(AppPreferences.class).toInstance(new AppPreferences(null) {
            @Override
            public boolean getBooleanPref(String key) {
                return false;
            }
        }));
        ImageCache2.getInstance(new ImageCache2.CacheParams(RuntimeEnvironment.getApplication(), "offers")).initDiskCache();
    }
}
