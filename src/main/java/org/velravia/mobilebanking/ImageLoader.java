/*
 * Loads bitmaps from URLs on a fixed pool of background threads and hands each result back on the
 * main thread. load wraps the URL, tag and listener in an ImageRequest and queues a DownloadTask.
 * The task looks in the shared ImageCache2 first, downloads and caches on a miss, stores the
 * bitmap or exception on the request and posts the request to the main-thread handler, which calls
 * deliver. cancelAll interrupts running tasks, drops queued ones and swaps in a new executor. load
 * and cancelAll both lock the task queue, so a submit never meets an executor in the middle of
 * that swap.
 */
package org.velravia.mobilebanking;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import androidx.versionedparcelable.R$1;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

public class ImageLoader {

	/////////////////////////////////////////////////////////////////////////
	/* --< Constants > */
	/////////////////////////////////////////////////////////////////////////
	private static final String TAG =  ImageLoader.class.getSimpleName();
	
    /**
     * One worker per available processor, used as both the core and the maximum pool size.
     */
    private static final int CORE_POOL_SIZE = Runtime.getRuntime().availableProcessors();

    /**
     * The what code of every result message; the handler casts msg.obj without checking it.
     */
    private static final int MESSAGE_LOADED = 1010;

    private static final TimeUnit KEEP_ALIVE_UNIT = TimeUnit.SECONDS;

    private static final int MIN_THREADS = 1;

	/////////////////////////////////////////////////////////////////////////
	/* --< Member Variables > */
	/////////////////////////////////////////////////////////////////////////
    private final BlockingQueue<Runnable> taskQueue = new LinkedBlockingQueue<Runnable>();
    /**
     * Replaced by cancelAll, so it is read and reassigned only while holding the taskQueue lock.
     */
    private ThreadPoolExecutor executor;
	/**
	 * Bound to the main looper, so deliver and the listener callback run on the UI thread.
	 */
	private Handler handler;

	/////////////////////////////////////////////////////////////////////////
	/* --< Constructors > */
	/////////////////////////////////////////////////////////////////////////
	public ImageLoader() {
        super();
        
        // With an unbounded LinkedBlockingQueue the pool never grows past CORE_POOL_SIZE, so the
        // one-second keep-alive never retires a thread; extra loads wait in the queue.
        this.executor = new ThreadPoolExecutor(CORE_POOL_SIZE, CORE_POOL_SIZE, MIN_THREADS, KEEP_ALIVE_UNIT, taskQueue);
        
        this.handler = new Handler(Looper.getMainLooper()) {
        	@Override
        	public void handleMessage(Message msg) {
        		// Every message posted by DownloadTask carries its ImageRequest as obj.
        		ImageRequest req = (ImageRequest) msg.obj;
				try {
					req.deliver();
	        		
				} catch (LoaderException e) {}
        	}
        };		
	}

	/////////////////////////////////////////////////////////////////////////
	/* --< Accessors(Getters/Setters) > */
	/////////////////////////////////////////////////////////////////////////

    public static String getTag() {
		return TAG;
	}

	public static int getMessageLoaded() {
		return MESSAGE_LOADED;
	}

	/////////////////////////////////////////////////////////////////////////
	/* --< Public Methods > */
	/////////////////////////////////////////////////////////////////////////
    public void cancelAll() {
    	// Interrupt the thread of every queued task that has one
        synchronized (taskQueue) {
        	// The typed array holds because load queues only DownloadTask instances.
        	DownloadTask[] tasks = new DownloadTask[taskQueue.size()];
        	taskQueue.toArray(tasks);
        	
			for (int i = 0; i < tasks.length; i++) {
				if (tasks[i] != null && tasks[i].thread != null) {
					tasks[i].thread.interrupt();
				}
			}
			// Queued tasks have no thread yet and running ones have left the queue: drop the
			// queued tasks and interrupt the running ones; later loads go to a new executor
			this.executor.shutdownNow();
			// The new executor reuses the same taskQueue, which shutdownNow has just drained, so
			// it starts empty.
			this.executor = new ThreadPoolExecutor(CORE_POOL_SIZE, CORE_POOL_SIZE, MIN_THREADS, KEEP_ALIVE_UNIT, taskQueue);
		}   
    }
    
    public void load(URL url, Object tag, ImageLoadListener listener) {
    	ImageRequest req = new ImageRequest(url, tag, listener);
    	Runnable run = new DownloadTask(req, handler);
    	
    	synchronized (taskQueue) {
    		// Holding the lock keeps this submit from landing on an executor that cancelAll is
    		// shutting down.
    		this.executor.execute(run);
		}
    }
	/////////////////////////////////////////////////////////////////////////
	/* --< Private Classes > */
	/////////////////////////////////////////////////////////////////////////
	private static class DownloadTask implements Runnable {

    	public ImageRequest request;
		public Handler handler;
		
		/**
		 * Null while the task waits in the queue; run sets it once a worker picks the task up.
		 */
		public Thread thread;
		
    	public DownloadTask(ImageRequest req, Handler handler) {
    		this.request = req;
    		this.handler = handler;
    	}
		
		private final boolean checkInterrupted() {
    		// Thread.interrupted also clears the flag, so a single interruption is reported by at
    		// most one check.
    		boolean interrupted = Thread.interrupted();
			
    		if (interrupted) {
    			Exception e = new InterruptedException(EncodedStrings.endsWith(180, ""));
    			this.request.setException(e);
    			
    			// The request is still posted with the exception, so the listener hears about the
    			// cancellation.
    			handler.obtainMessage(getMessageLoaded(), request).sendToTarget();
    		}
    		
    		return interrupted;
    	}
    	
		private final Bitmap downloadBitmap(URL url)
				throws IOException, NoSuchAlgorithmException, KeyManagementException {
			InputStream is = null;
			Bitmap bm = null;
			
			try {
				URLConnection conn;
				
				// When this preference is on, the URL must be https, since the connection is cast
				// to HttpsURLConnection.
				if (InjectorHolder.getInstanceOrNull(AppPreferences.class).getBooleanPref(R$1.startsWith("", 80))) {
					SSLContext sslContext = SSLContext.getInstance(R$1.startsWith("", 2183));
			        // Null arguments make the context use the platform's default key managers,
			        // trust managers and random source.
			        sslContext.init(null, null, null);

			        //The SSLSocketFactory for this connection
			        HttpsURLConnection httpsConn = (HttpsURLConnection) url.openConnection();
			        httpsConn.setSSLSocketFactory(sslContext.getSocketFactory());
			        
			        conn = httpsConn;
				} else {
					conn = url.openConnection();
				}
		        is = new BufferedInputStream(conn.getInputStream());
		        
		        BitmapFactory.Options o = new BitmapFactory.Options();
		        // A sample size of 1 decodes the image at full resolution.
		        o.inSampleSize = 1;
				o.inJustDecodeBounds = false;
		        // decodeStream returns null when the data cannot be decoded, and run treats that
		        // as a failed download.
		        bm = BitmapFactory.decodeStream(is, null, o);
			} catch (Throwable e) {
				if (is != null) {
					try {
						is.close();
						
					} catch (IOException e1) {
						Log.w(getTag(), EncodedStrings.endsWith(899, ""));
					}
				}
				// The stream is closed before the original error is rethrown to run.
				throw e;
			}
			
			if (is != null) {
				try {
					is.close();
					
				} catch (IOException e) {
					Log.w(getTag(), EncodedStrings.endsWith(-7, ""));
				}
			}
	        
			return bm;
		}
    	
		@Override
		public void run() {
			// Lower the thread's priority to avoid competing with the
            // UI thread
			android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
			
			// Since the thread is already running, get a reference to the Thread
			// object to handle interruption
			this.thread = Thread.currentThread();
			
			// Get the Image Cache from Singleton
			ImageCache2 cache = ImageCache2.requireInstance();
			
			// *************************************************************************
			// Check to see if the thread has been interrupted yet.
			if ( !checkInterrupted()) {
				
				boolean downloadError = false;
				
				// The cache is keyed by the URL text; a hit skips the network and the later
				// interrupt checks.
				Bitmap bitmap = cache.getBitmap(request.getUrl().toString());
				
				try {
					if (bitmap == null) {
						if (checkInterrupted()) {
							return;
						}
						
						bitmap = downloadBitmap(request.getUrl());
						
						if (bitmap != null) {
							
							// *****************************************************************
			    			// Check to see if the thread has been interrupted since the download.
			    			// e.g. The request may have been canceled.
							if (checkInterrupted()) {
								// A bitmap finished after cancellation is dropped without being
								// cached or delivered.
								return;
							}
							
							// *****************************************************************
							// Cached downloaded bitmap
							cache.put(request.getUrl().toString(), bitmap);
							
						} else {
							// Download was not successful
							downloadError = true; 
							// A null bitmap becomes an IOException, and downloadError keeps the
							// success message below from also being sent.
							request.setException(new IOException());
							handler.obtainMessage(getMessageLoaded(), request).sendToTarget();
						}
					}
					
					if ( !downloadError) {
						// Reached on a cache hit or a successful download, and each of these paths
						// posts one message.
						request.setBitmap(bitmap);
						
		    			// Notify the app that it's available via the handler.
		    			handler.obtainMessage(getMessageLoaded(), request).sendToTarget();
					}

				} catch (Exception e) {
					
					// Exceptions from opening, reading or decoding land here; an Error is not
					// caught and posts nothing.
					request.setException(e);
					
	    			// Notify the app that it's available via the handler.
	    			handler.obtainMessage(ImageLoader.getMessageLoaded(), request).sendToTarget();
				}
			}
		}
    	
    }
    
    private static class ImageRequest {
    
		private Object tag;
		private URL url;
		private ImageLoadListener listener;

		private Bitmap bitmap;
		private Exception exception;
		
		/**
		 * Carries the inputs of one load together with its result, filled in on the worker thread
		 * and read on the main thread.
		 */
		public ImageRequest(URL url, Object tag, ImageLoadListener listener) {
			this.url = url;
			this.tag = tag;
			this.listener = listener;
		}

		public URL getUrl() {
			return url;
		}
		
		public void setUrl(URL url) {
			try {
				this.url = url;
				
			} catch (LoaderException e) {}
		}

		public Bitmap getBitmap() {
			return bitmap;
		}
		
		public void setBitmap(Bitmap bitmap) {
			try {
				this.bitmap = bitmap;
				
			} catch (LoaderException e) {}
		}
		
		public Object getTag() {
			return tag;
		}
		
		public void setTag(Object tag) {
			try {
				this.tag = tag;
				
			} catch (LoaderException e) {}
		}
		
		public void setException(Exception ex) {
			try {
				this.exception = ex;
				
			} catch (LoaderException e) {}
		}
		
		public Exception getException() {
			return exception;
		}

		/**
		 * With a null listener the result is dropped. On success the bitmap is set and the
		 * exception is null; after a failure or cancellation the bitmap is null and the exception
		 * is set.
		 */
		public void deliver() {
			if (listener != null) {
				listener.onImageLoaded(getUrl(), getTag(), getBitmap(), getException());
			}
		}
		
	}
    
    /////////////////////////////////////////////////////////////////////////
	/* --< Interface > */
	/////////////////////////////////////////////////////////////////////////
    public interface ImageLoadListener {
    	
    	public void onImageLoaded(URL url, Object tag, Bitmap bitmap, Exception ex);
    
    }
}
