/*
 * Sends stored records as batch requests from a background daemon thread, with an optional polling
 * thread and optional retry storage for failed batches. register starts everything once under the
 * pending lock: it adds a VM shutdown hook, opens or drops retry storage according to retrying,
 * starts the worker thread, and starts or stops the poller according to enabled. setEnabled and
 * setVisible flip retrying and enabled later, and act at once only when already started. refresh
 * undoes register by clearing started, then stopping the poller and the worker and flushing
 * pending work. reset only marks a stop as requested, which makes the shutdown hook skip its own
 * work.
 */
package org.velravia.mobilebanking;

import androidx.versionedparcelable.R$1;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.Vector;

public class BackgroundWorker extends BatchUploader implements ResumableStream.ItemPredicate {

	public ResumableStream resumable;
	private boolean stopRequested;
	public PollingThread poller;
	public StoredRecord record;

	public BackgroundWorker( NamedValue userInfo, ReceiptLine account, DateWindowSettings dateRange, RemoteRequester service, boolean log )
	{
		// The superclass always gets true here, while debugMode takes the caller's log flag.
		super( userInfo, account, dateRange, service, true );
		debugMode = log;
	}

	@Override
	public void logDebug( String text )
	{
		OutputStreamWriter writer = null;

		try {
			// Each call creates a new temp file, so every debug text lands in a file of its own;
			// any IOException is dropped.
			writer = new OutputStreamWriter( new FileOutputStream(File.createTempFile( StringCipher.xorString(R$1.startsWith("", 54), 126), StringCipher.xorString(StringTable.endsWith(5, ""), 101) ) ) );
			writer.write( text );

		} catch ( IOException ignore ) {
		} finally {
			// Closing in finally releases the file handle even when the write fails.
			if ( writer != null )
				try {
					writer.close();
				} catch ( IOException ignore ) {
				}
		}
	}

	@Override
	public void register( RequestRecord pendingHandler )
	{
		super.pendingHandler = pendingHandler;

		// The started check under the pending lock makes the startup below run once; later calls
		// only replace pendingHandler.
		synchronized (pending ) {
			if (! started ) {
				try {
					// stops the worker when the VM shuts down
					Thread shutdown = new Thread(new Runnable() {

						@Override
						public void run()
						{
							// The hook locks the same monitor as the synchronized reset, so its
							// check of stopRequested and its own reset cannot interleave with
							// another reset.
							synchronized ( BackgroundWorker.this ) {

								// If a stop was already requested, the hook does nothing;
								// otherwise reset sets the flag before refresh shuts the threads
								// down.
								if ( !isStopRequested( BackgroundWorker.this ) ) {
									reset();
									Thread.yield();
									refresh();
								}
							}
						}
					} );
					try {
						// A refused priority change is ignored and the hook is still registered.
						shutdown.setPriority( Thread.MIN_PRIORITY );
					} catch ( SecurityException ignore ) {
					}
					shutdown.setName(BATCH_TEXT + StringCipher.xorString(R$1.startsWith("", 98), 23) + shutdown.hashCode() );
					Runtime.getRuntime().addShutdownHook(shutdown );
				} catch ( Throwable x ) {
					// Any failure while building or registering the hook is only logged, and
					// startup goes on without it.
					logger.onStart( x.toString() );
				}
				if ( retrying )
					initRecords();
				else
					clearRecords();

				started = true;
				// The worker thread runs this object, and adjustPriority must come before start
				// because setDaemon throws IllegalThreadStateException on a started thread.
				super.worker = new Thread( this );
				adjustPriority();
				super.worker.start();
				if ( enabled )
					startPollingThread();
				else
					stopPollingThread();
			}
		}
	}

	@Override
	public boolean test( Object item )
	{
		// Items that are not StoredRecord, and a WorkerRuntimeException while sending, both give
		// false.
		boolean sent = false;

		try {
			if ( item instanceof StoredRecord ) {
				StoredRecord row = ( StoredRecord ) item;

				// The body starts with BATCH_PREFIX, then the TransferRequest built from the row's
				// snapshot, title, owner and summary appends its content.
				StringBuffer content = new StringBuffer( BATCH_PREFIX );

				new TransferRequest( row.getSnapshot(), row.getTitle(), row.getOwner(), row.getSummary() ).writeContent( content );

				sent = sendRequest( content.toString(), false, row.getLabel(), row.getSnapshot() );
			}
		} catch ( WorkerRuntimeException ignore ) {
		}
		return sent;
	}

	@Override
	public void setEnabled( boolean enabled )
	{
		synchronized ( pending ) {

			// Only a real change acts, and it acts at once only while started; before that,
			// register makes the choice from retrying.
			if ( enabled != retrying ) {
				retrying = enabled;

				if ( started ) {
					if ( retrying )
						initRecords();
					else
						clearRecords();
				}
			}
		}
	}

	@Override
	public void onBatchFailed( Vector batch )
	{
		// Failed batches are kept only while retrying is on and storage is open; otherwise the
		// batch is dropped.
		if ( retrying && resumable != null ) {
			try {
				long modified = System.currentTimeMillis();

				record.setSummaryFromVector( batch );
				record.setTimestamp( modified );

				// trimTo runs only if the first store fails, and the second store runs only if
				// trimming reports success, so there is at most one retry.
				if (! resumable.storeStream( details.toString(), modified, record.toInputStream() ) && resumable.trimTo( record.getSerializedSize() ) )
					resumable.storeStream( details.toString(), modified, record.toInputStream() );

			} catch ( IOException x ) {
				logger.onStart( x.toString() );
			}
		}
	}

	public void clearRecords()
	{
		// Only the references are dropped; initRecords builds new ones on the next enable.
		try {
			resumable = null;
			record = null;
		} catch ( WorkerRuntimeException ignore ) {
		}
	}

	@Override
	public void setVisible( boolean visible )
	{
		synchronized ( pending ) {

			// Same pattern as setEnabled, but this flag drives the polling thread instead of the
			// retry storage.
			if ( visible != enabled ) {
				enabled = visible;

				if ( started ) {
					if ( enabled )
						startPollingThread();
					else
						stopPollingThread();
				}
			}
		}
	}

	@Override
	public synchronized void reset()
	{
		try {
			stopRequested = true;
		} catch ( WorkerRuntimeException ignore ) {
		}
	}

	@Override
	public void refresh()
	{
		boolean stopping = false;

		// started flips under the lock, but the joins below run outside it, so pending is not held
		// for up to several seconds; a second call finds started false and does nothing.
		synchronized ( pending ) {

			if ( started ) {
				started = false;
				stopping = true;
			}
		}
		if ( stopping ) {
			stopPollingThread();
			wakeWorker();
			flushPending();
		}
	}

	public void stopPollingThread()
	{
		if ( poller != null ) {

			try {
				
				poller.stopPolling();
				// The poller gets 3 seconds to end by itself, then an interrupt and 1 more second.
				poller.join( 3000 );

				if ( poller.isAlive() ) {
					poller.interrupt();
					poller.join( 1000 );
				}
			} catch ( SecurityException x ) {
				logger.onInfo( x.toString() );
				logger.onWarning( x.toString() );
			} catch ( InterruptedException x ) {
				logger.onInfo( x.toString() );
				logger.onWarning( x.toString() );
			} finally {
				// poller is cleared even if stopping failed, so startPollingThread can create a
				// fresh one.
				poller = null;
			}
		}
	}

	@Override
	public void wakeWorker()
	{
		// notify needs the worker's monitor held, which is why this block is synchronized.
		synchronized ( super.worker) {
			super.worker.notify();
		}

		try {

			// The worker gets 3 seconds to finish after the wake-up, then an interrupt and 1 more
			// second, about 4 seconds at worst.
			super.worker.join( 3000 );

			if ( super.worker.isAlive() ) {
				super.worker.interrupt();
				super.worker.join( 1000 );
			}

		} catch ( SecurityException x ) {
			logger.onInfo( x.toString() );
			logger.onWarning( x.toString() );

		} catch ( InterruptedException x ) {
			logger.onInfo( x.toString() );
			logger.onWarning( x.toString() );
		}
	}

	public void initRecords()
	{
		// Existing storage and record are reused, so repeated enables do not reopen the stream.
		if ( resumable == null )
			resumable = super.environment.openStream( super.tokenKey, retryPolicy );

		if ( record == null ) {
			// The record is built from the same tokenKey, details, endpoint and tokenValue that
			// onBatchFailed later stores with.
			record = new StoredRecord();
			record.setLabel( super.tokenKey );
			record.setSnapshot( details );
			record.setTitle( endpoint );
			record.setOwner( tokenValue );
		}
	}

	public void startPollingThread()
	{
		// At most one poller exists at a time, because this and stopPollingThread both test and
		// set the field.
		if ( poller == null ) {
			poller = new PollingThread( super.tokenKey, this, retryPolicy );
			poller.start();
		}
	}

	/**
	 * The shutdown hook reads the flag through this static accessor.
	 */
	public static boolean isStopRequested( BackgroundWorker worker )
	{
		return worker.stopRequested;
	}

	@Override
	public void adjustPriority()
	{
		try {
			super.worker.setName( BATCH_TEXT + "" + super.worker.hashCode());
			// One step below the caller's priority, never under MIN_PRIORITY: a caller at 5 gives
			// 4, a caller at 1 stays at 1.
			super.worker.setPriority( Math.max(Thread.MIN_PRIORITY, Thread.currentThread().getPriority() - 1) );
			// As a daemon, the worker does not keep the VM alive.
			super.worker.setDaemon( true );
		} catch ( WorkerRuntimeException ignore ) {
		}
	}
}
