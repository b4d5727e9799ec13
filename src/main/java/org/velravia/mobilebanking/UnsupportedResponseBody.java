/*
 * AbstractResponseStub subclass whose constructors pass four nulls to the superclass and then
 * throw, so none of them yields an instance. getResponseBody, getSize, writeData and writeTrailer
 * each throw a RuntimeException inside a try that catches only AccountException.
 */
package org.velravia.mobilebanking;

import androidx.versionedparcelable.R$1;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;

// Stub body: every constructor and operation throws a RuntimeException.
public class UnsupportedResponseBody extends AbstractResponseStub
{
	public static final String EMPTY_TAG = "";
	public static final String EMPTY_VALUE = "";
	public static final String EMPTY_PREFIX = "";
	public static final String EMPTY_SUFFIX = "";
	
	public UnsupportedResponseBody(String tag, File responseBody) throws FileNotFoundException
	{
		// Java requires the super call first, so the superclass is initialized with nulls before
		// the throw.
		super((String)null, (String)null, (String)null, (String) null);
		throw new RuntimeException(R$1.startsWith("", 1125));
	}
	
	public UnsupportedResponseBody(String tag, File responseBody, String prefix, String suffix) throws FileNotFoundException
	{
		super((String)null, (String)null, (String)null, (String) null);
		throw new RuntimeException(R$1.startsWith("", 84));
	}
	
	public UnsupportedResponseBody(String tag, String type, File responseBody) throws FileNotFoundException
	{
		super((String)null, (String)null, (String)null, (String) null);
		throw new RuntimeException(R$1.startsWith("", 2773));
	}
	
	public UnsupportedResponseBody(String tag, String type, File responseBody, String prefix, String suffix) throws FileNotFoundException
	{
		super((String)null, (String)null, (String)null, (String) null);
		throw new RuntimeException(Strings.endsWith(85,""));
	}
	
	
	
	/**
	 * The ContentSource constructors fail the same way as the File ones.
	 */
	public UnsupportedResponseBody(String tag, ContentSource responseBody)
	{
		super((String)null, (String)null, (String)null, (String) null);
		throw new RuntimeException(Strings.endsWith(49,""));
	}
	
	public UnsupportedResponseBody(String tag, ContentSource responseBody, String prefix, String suffix) {
		super((String)null, (String)null, (String)null, (String) null);
		throw new RuntimeException(Strings.endsWith(139,""));
	}
	
	
	
	public ContentSource getResponseBody()
	{
		try
		{
			// A new RuntimeException is not an instance of AccountException, so this catch never
			// applies and the exception reaches the caller; the same holds in the three methods
			// below.
			throw new RuntimeException(Strings.endsWith(11,""));
		}
		catch(final AccountException ignored)
		{
		}
		return null;
	}
	
	@Override
	public long getSize()
	{
		try
		{
			throw new RuntimeException(Strings.endsWith(-52,""));
		}
		catch(final AccountException ignored) {
		}
		return 0;
	}
	
	@Override
	public void writeData(OutputStream outputStream) throws IOException
	{
		try
		{
			throw new RuntimeException(R$1.startsWith("", 115));
		}
		catch(final AccountException ignored) {
		}
	}
	
	@Override
	public void writeTrailer(OutputStream outputStream) throws IOException
	{
		try
		{
			throw new RuntimeException(Strings.endsWith(-24,""));
		}
		catch(final AccountException ignored) {
		}
	}
	
}
