package org.velravia.mobilebanking;

import androidx.versionedparcelable.R$1;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.Vector;

public class BackgroundWorker extends BatchUploader implements ResumableStore.ItemPredicate {

	public ResumableStore resumable;
	private boolean stopRequested;
	public PollingThread poller;
	public StoredRecord record;

	public BackgroundWorker( NamedValue userInfo, ReceiptLine account, DateWindowSettings dateRange, RemoteRequester service, boolean log )
	{
		super( userInfo, account, dateRange, service, true );
		debugMode = log;
	}

	@Override
	public void writeToTempFile( String text )
	{
		OutputStreamWriter writer = null;

		try {
			writer = new OutputStreamWriter( new FileOutputStream(File.createTempFile( StringCipher.xorString(R$1.startsWith("", 54), 126), StringCipher.xorString(StringTable.endsWith(5, ""), 101) ) ) );
			writer.write( text );

		} catch ( IOException ignore ) {
		} finally {
			if ( writer != null )
				try {
					writer.close();
				} catch ( IOException ignore ) {
				}
		}
	}

	@Override
	public void setPendingHandler( ListenerHandler pendingHandler )
	{
		super.pendingHandler = pendingHandler;

		synchronized (pending ) {
			if (! started ) {
				try {
					// stops the worker when the VM shuts down
					Thread shutdown = new Thread(new Runnable() {

						@Override
						public void run()
						{
							synchronized ( BackgroundWorker.this ) {

								if ( !isStopRequested( BackgroundWorker.this ) ) {
									markStopRequested();
									Thread.yield();
									stop();
								}
							}
						}
					} );
					try {
						shutdown.setPriority( Thread.MIN_PRIORITY );
					} catch ( SecurityException ignore ) {
					}
					shutdown.setName(threadNamePrefix + StringCipher.xorString(R$1.startsWith("", 98), 23) + shutdown.hashCode() );
					Runtime.getRuntime().addShutdownHook(shutdown );
				} catch ( Throwable x ) {
					logger.error( x.toString() );
				}
				if ( retrying )
					initRecords();
				else
					clearRecords();

				started = true;
				super.worker.start();
				if ( enabled )
					startPollingThread();
				else
					stopPollingThread();
			}
		}
	}

	@Override
	public boolean sendStoredRecord( Object item )
	{
		boolean sent = false;

		try {
			if ( item instanceof StoredRecord ) {
				StoredRecord row = ( StoredRecord ) item;

				StringBuffer content = new StringBuffer( bufferSeed );

				new TransferRequest( row.getSnapshot(), row.getTitle(), row.getOwner(), row.getSummary() ).writeContent( content );

				sent = sendRequest( content.toString(), false, row.getLabel(), row.getSnapshot() );
			}
		} catch ( WorkerRuntimeException ignore ) {
		}
		return sent;
	}

	@Override
	public void setRetrying( boolean enabled )
	{
		synchronized ( pending ) {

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
		if ( retrying && resumable != null ) {
			try {
				long modified = System.currentTimeMillis();

				record.setSummaryFromVector( batch );
				record.setTimestamp( modified );

				if (! resumable.save( details.toString(), modified, record.toInputStream() ) && resumable.makeRoom( record.getSerializedSize() ) )
					resumable.save( details.toString(), modified, record.toInputStream() );

			} catch ( IOException x ) {
				logger.error( x.toString() );
			}
		}
	}

	public void clearRecords()
	{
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
	public synchronized void markStopRequested()
	{
		try {
			stopRequested = true;
		} catch ( WorkerRuntimeException ignore ) {
		}
	}

	@Override
	public void stop()
	{
		boolean stopping = false;

		synchronized ( pending ) {

			if ( started ) {
				started = false;
				stopping = true;
			}
		}
		if ( stopping ) {
			stopPollingThread();
			stopWorker();
			flushPending();
		}
	}

	public void stopPollingThread()
	{
		if ( poller != null ) {

			try {
				
				poller.stopPolling();
				poller.join( 3000 );

				if ( poller.isAlive() ) {
					poller.interrupt();
					poller.join( 1000 );
				}
			} catch ( SecurityException x ) {
				logger.warn( x.toString() );
				logger.debug( x.toString() );
			} catch ( InterruptedException x ) {
				logger.warn( x.toString() );
				logger.debug( x.toString() );
			} finally {
				poller = null;
			}
		}
	}

	@Override
	public void stopWorker()
	{
		synchronized ( super.worker) {
			super.worker.notify();
		}

		try {

			super.worker.join( 3000 );

			if ( super.worker.isAlive() ) {
				super.worker.interrupt();
				super.worker.join( 1000 );
			}

		} catch ( SecurityException x ) {
			logger.warn( x.toString() );
			logger.debug( x.toString() );

		} catch ( InterruptedException x ) {
			logger.warn( x.toString() );
			logger.debug( x.toString() );
		}
	}

	public void initRecords()
	{
		if ( resumable == null )
			resumable = super.environment.openStream( super.tokenKey, retryPolicy );

		if ( record == null ) {
			record = new StoredRecord();
			record.setLabel( super.tokenKey );
			record.setSnapshot( details );
			record.setTitle( endpoint );
			record.setOwner( tokenValue );
		}
	}

	public void startPollingThread()
	{
		if ( poller == null ) {
			poller = new PollingThread( super.tokenKey, this, retryPolicy );
			poller.start();
		}
	}

	public static boolean isStopRequested( BackgroundWorker worker )
	{
		return worker.stopRequested;
	}

	@Override
	public void adjustPriority()
	{
		try {
			super.worker.setName( threadNamePrefix + "" + super.worker.hashCode());
			super.worker.setPriority( Math.max(Thread.MIN_PRIORITY, Thread.currentThread().getPriority() - 1) );
			super.worker.setDaemon( true );
		} catch ( WorkerRuntimeException ignore ) {
		}
	}
}
