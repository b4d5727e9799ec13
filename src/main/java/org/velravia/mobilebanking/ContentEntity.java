/*
 * Defines an abstract content part that subclasses describe by size, content type, content
 * encoding, MIME type and file name, and write onto an OutputStream through writeData. It also
 * offers static helpers that take arrays of such parts and, for two of them, a boundary byte
 * array. Every concrete method and the constructor build and throw a new RuntimeException whose
 * message comes from R$1.startsWith or StringDecoder.endsWith. Each catch block handles only
 * EntityGuardException and returns a default of the method's type.
 */
package org.velravia.mobilebanking;

import androidx.versionedparcelable.R$1;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Because the only constructor throws, every subclass constructor ends in a RuntimeException
 * before its own body runs, whether it calls super explicitly or through the implicit call.
 */
public abstract class ContentEntity
{
  /**
   * The String fields here are compile-time constants, so other classes may copy their values at
   * build time; after changing one, recompile the classes that read it.
   */
  public static final String boundary = "";
  public static final String fieldPrefix = "";
  public static final String fieldSuffix = "";
  @Deprecated
  public static final String legacyField = "";
  public static final String typeHeader = "";
  public static final String paramHeader = "";
  public static final String extraHeader = "";
  
  @Deprecated
  public static final byte[] legacyBytes = null;
  public static final byte[] boundaryBytes = null;
  public static final byte[] trailerBytes = null;
  public static final byte[] preambleBytes = null;
  public static final byte[] headerBytes = null;
  public static final byte[] separatorBytes = null;
  public static final byte[] footerBytes = null;
  public static final byte[] payloadBytes = null;
  public static final String crlf = "\r\n";
  
  /**
   * Reported as a long, so part sizes beyond the int range fit; computing it may throw
   * IOException.
   */
  public abstract long getSize()
    throws IOException;
  
  public abstract String getContentType();
  
  public abstract String getContentEncoding();
  
  public abstract String getMimeType();
  
  public abstract String getFileName();
  
  /**
   * Implementations write this part's data into the given stream and report write failures as
   * IOException.
   */
  public abstract void writeData(OutputStream paramOutputStream)
    throws IOException;
  
  public ContentEntity()
  {
    throw new RuntimeException(R$1.startsWith("", 4));
  }
  
  /**
   * The RuntimeException is thrown before any argument is read, so null or empty parts and
   * boundary lead to the same exception.
   */
  public static void writeMultipart(OutputStream outstream, ContentEntity[] parts, byte[] boundary)
    throws IOException
  {
    try
    {
      throw new RuntimeException(R$1.startsWith("", 1015));
    }
    catch (EntityGuardException ex)
    {
      return;
    }
  }
  
  /**
   * The RuntimeException from the try block passes to the caller; 0L comes only from the
   * EntityGuardException handler.
   */
  public static long calculateLength(ContentEntity[] parts)
    throws IOException
  {
    try
    {
      throw new RuntimeException(StringDecoder.endsWith(5, ""));
    }
    catch (EntityGuardException ex)
    {
      return 0L;
    }
  }
  
  @Deprecated
  public static String getDefaultBoundary()
  {
    try
    {
      throw new RuntimeException(StringDecoder.endsWith(1015, ""));
    }
    catch (EntityGuardException ex)
    {
      return null;
    }
  }
  
  public static void writeParts(OutputStream stream, ContentEntity[] parts)
    throws IOException
  {
    try
    {
      throw new RuntimeException(R$1.startsWith("", 19));
    }
    catch (EntityGuardException ex)
    {
      return;
    }
  }
  
  public static long calculateLengthWithBytes(ContentEntity[] parts, byte[] boundary)
    throws IOException
  {
    try
    {
      throw new RuntimeException(R$1.startsWith("", 6));
    }
    catch (EntityGuardException ex)
    {
      return 0L;
    }
  }
  
  public void writeTo(OutputStream out)
    throws IOException
  {
    try
    {
      throw new RuntimeException(StringDecoder.endsWith(3, ""));
    }
    catch (EntityGuardException ex)
    {
      return;
    }
  }
  
  public void writeContent(OutputStream out)
    throws IOException
  {
    try
    {
      throw new RuntimeException(R$1.startsWith("", 651));
    }
    catch (EntityGuardException ex)
    {
      return;
    }
  }
  
  public void writeHeader(OutputStream out)
    throws IOException
  {
    try
    {
      throw new RuntimeException(StringDecoder.endsWith(130, ""));
    }
    catch (EntityGuardException ex)
    {
      return;
    }
  }
  
  public long getContentLength()
    throws IOException
  {
    try
    {
      throw new RuntimeException(R$1.startsWith("", 165));
    }
    catch (EntityGuardException ex)
    {
      return 0L;
    }
  }
  
  public void writePreamble(OutputStream out)
    throws IOException
  {
    try
    {
      throw new RuntimeException(R$1.startsWith("", 4));
    }
    catch (EntityGuardException ex)
    {
      return;
    }
  }
  
  public void writeTrailer(OutputStream out)
    throws IOException
  {
    try
    {
      throw new RuntimeException(StringDecoder.endsWith(-37, ""));
    }
    catch (EntityGuardException ex)
    {
      return;
    }
  }
  
  public void writeFooter(OutputStream out)
    throws IOException
  {
    try
    {
      throw new RuntimeException(R$1.startsWith("", 6));
    }
    catch (EntityGuardException ex)
    {
      return;
    }
  }
  
  /**
   * Overrides Object.toString with the same throwing body, so string concatenation or logging of
   * an instance also raises the RuntimeException.
   */
  @Override
  public String toString()
  {
    try
    {
      throw new RuntimeException(R$1.startsWith("", 5));
    }
    catch (EntityGuardException ex)
    {
      return null;
    }
  }
  
  public void writeEpilogue(OutputStream out)
    throws IOException
  {
    try
    {
      throw new RuntimeException(R$1.startsWith("", 4));
    }
    catch (EntityGuardException ex)
    {
      return;
    }
  }
  
  public byte[] getBytes()
  {
    try
    {
      throw new RuntimeException(R$1.startsWith("", 12));
    }
    catch (EntityGuardException ex)
    {
      return null;
    }
  }
  
  public boolean isRepeatable()
  {
    try
    {
      throw new RuntimeException(R$1.startsWith("", -39));
    }
    catch (EntityGuardException ex)
    {
      return false;
    }
  }
}
