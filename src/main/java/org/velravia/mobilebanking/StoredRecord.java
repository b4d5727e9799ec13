/*
 * Binary record read and written with Java data streams. It has a header of magic string, label,
 * timestamp and version, followed by a count (version 3 only), snapshot, title, owner and summary.
 * The stream constructor checks the magic and dispatches on the version to one of three readers,
 * while writeTo always emits the version 3 layout. saveToFile rewrites the whole record when the
 * version is not 3. For version 3 it skips the header and overwrites only the count, so
 * incrementCount followed by saveToFile updates an existing file in place.
 */
package org.velravia.mobilebanking;

import androidx.versionedparcelable.R$1;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.Vector;

public class StoredRecord
{
  /**
   * Expected first string of every stream. It is computed once in the static block and compared in
   * the stream constructor.
   */
  private static String FORMAT_MAGIC;

  static
  {
    try
    {
      FORMAT_MAGIC = Base64Util.xorString(R$1.startsWith("", 27), 62);
    }
    catch (EncryptionException ignored)
    {
    }
  }

  private String label;
  /**
   * 3 for new records. For loaded records it holds the version read from the stream, which decides
   * how saveToFile writes.
   */
  private int version;
  private long timestamp;
  private String summary;
  /**
   * Only the version 3 layout stores it; records read as version 1 or 2 keep 0.
   */
  private int count;
  private Uuid snapshot;
  private String owner;
  private String title;

  public StoredRecord()
  {
    this.version = 3;
    this.count = 0;
  }

  public StoredRecord(InputStream input)
    throws IOException
  {
    DataInputStream dataInput = new DataInputStream(input);
    // A mismatch throws IOException whose message ends with the magic actually read.
    String magic = dataInput.readUTF();
    if (!magic.equals(FORMAT_MAGIC))
    {
      String message = Base64Util.xorString(Strings.endsWith(1961, ""), 60);
      throw new IOException(message + magic);
    }
    this.label = dataInput.readUTF();
    // Header order must match writeTo: label, timestamp, then version.
    this.timestamp = dataInput.readLong();
    this.version = dataInput.readInt();
    // Versions other than 1, 2 and 3 fall through to the IOException below, which appends the
    // version.
    switch (this.version)
    {
      case 1:
        readVersion1(dataInput);
        return;
      case 2:
        readVersion2(dataInput);
        return;
      case 3:
        readVersion3(dataInput);
        return;
    }
    throw new IOException(Base64Util.xorString(Strings.endsWith(19, ""), 74) + this.version);
  }

  /**
   * Version 1 carries one extra string between owner and summary. It is read and discarded to keep
   * the stream aligned.
   */
  private final void readVersion1(DataInputStream input)
    throws IOException
  {
    try
    {
      this.snapshot = new Uuid(input.readUTF());
      this.title = input.readUTF();
      this.owner = input.readUTF();
      input.readUTF();
      this.summary = input.readUTF();
      return;
    }
    catch (EncryptionException ignored)
    {
    }
  }

  /**
   * Always writes version 3 whatever the version field holds, so older records are upgraded on
   * write while the field itself stays unchanged.
   */
  private final void writeTo(DataOutput output)
    throws IOException
  {
    try
    {
      output.writeUTF(FORMAT_MAGIC);
      output.writeUTF(this.label);
      output.writeLong(this.timestamp);
      output.writeInt(3);
      output.writeInt(this.count);
      // DataOutput.writeUTF throws NullPointerException on null, so label, title, owner, summary
      // and snapshot must be set first.
      output.writeUTF(this.snapshot.toString());
      output.writeUTF(this.title);
      output.writeUTF(this.owner);
      output.writeUTF(this.summary);
      return;
    }
    catch (EncryptionException ignored)
    {
    }
  }

  private final void readVersion2(DataInputStream input)
    throws IOException
  {
    try
    {
      this.snapshot = new Uuid(input.readUTF());
      this.title = input.readUTF();
      this.owner = input.readUTF();
      this.summary = input.readUTF();
      return;
    }
    catch (EncryptionException ignored)
    {
    }
  }

  /**
   * Version 3 differs from version 2 only by the leading count; after reading it, the remaining
   * fields share readVersion2.
   */
  private final void readVersion3(DataInputStream input)
    throws IOException
  {
    try
    {
      this.count = input.readInt();
      readVersion2(input);
      return;
    }
    catch (EncryptionException ignored)
    {
    }
  }

  public long getTimestamp()
  {
    return this.timestamp;
  }

  public void setSummaryFromVector(Vector parts)
  {
    try
    {
      this.summary = TransferRequest.concatenate(parts);
      return;
    }
    catch (EncryptionException ignored)
    {
    }
  }

  public void saveToFile(File file)
    throws IOException
  {
    RandomAccessFile randomAccessFile = null;
    try
    {
      String mode = Base64Util.xorString(R$1.startsWith("", 14), 69);
      randomAccessFile = new RandomAccessFile(file, mode);
      // Records that are not version 3 are rewritten whole from offset 0 in the version 3 layout.
      if (this.version != 3)
      {
        writeTo(randomAccessFile);
        return;
      }
      // Skip the header and overwrite only the count in place
      randomAccessFile.readUTF();
      randomAccessFile.readUTF();
      randomAccessFile.readLong();
      // This read consumes the version int and leaves the file pointer at the count, which
      // writeInt then overwrites. This step depends on the file already using the version 3
      // layout.
      randomAccessFile.readInt();
      randomAccessFile.writeInt(this.count);
      return;
    }
    finally
    {
      // Closing in finally releases the file even when a read or write throws.
      if (randomAccessFile != null)
        randomAccessFile.close();
    }
  }

  public void setOwner(String owner)
  {
    try
    {
      this.owner = owner;
      return;
    }
    catch (EncryptionException ignored)
    {
    }
  }

  public void setSnapshot(Uuid snapshot)
  {
    try
    {
      this.snapshot = snapshot;
      return;
    }
    catch (EncryptionException ignored)
    {
    }
  }

  public String getOwner()
  {
    return this.owner;
  }

  public void setTimestamp(long timestamp)
  {
    try
    {
      this.timestamp = timestamp;
      return;
    }
    catch (EncryptionException ignored)
    {
    }
  }

  public void setTitle(String title)
  {
    try
    {
      this.title = title;
      return;
    }
    catch (EncryptionException ignored)
    {
    }
  }

  public int getVersion()
  {
    return this.version;
  }

  public void incrementCount()
  {
    try
    {
      // Changes only the in-memory count; saveToFile persists it.
      this.count = (1 + this.count);
      return;
    }
    catch (EncryptionException ignored)
    {
    }
  }

  /**
   * Serializes through writeTo into memory and returns a stream over those bytes, always in the
   * version 3 layout. Returns null if an EncryptionException is thrown.
   */
  public InputStream toInputStream()
    throws IOException
  {
    try
    {
      ByteArrayOutputStream bytes = new ByteArrayOutputStream();
      DataOutputStream dataOutput = new DataOutputStream(bytes);
      writeTo(dataOutput);
      dataOutput.close();
      ByteArrayInputStream result = new ByteArrayInputStream(bytes.toByteArray());
      return result;
    }
    catch (EncryptionException ignored)
    {
    }
    return null;
  }

  public Uuid getSnapshot()
  {
    return this.snapshot;
  }

  public String getLabel()
  {
    return this.label;
  }

  public int getCount()
  {
    return this.count;
  }

  public String getTitle()
  {
    return this.title;
  }

  /**
   * Computes the byte length writeTo produces, field by field in the same order. For ASCII text
   * each character counts as one byte under both getBytes and writeUTF.
   */
  public long getSerializedSize()
  {
    try
    {
      // Each UTF string takes its byte length plus a two-byte length prefix
      long magicEnd = 2 + FORMAT_MAGIC.getBytes().length + 0L;
      // Example: a magic of m bytes, label "ab", a 36-byte snapshot string and one-character
      // title, owner and summary give (2+m)+4+16+38+3+3+3 = m+69.
      long labelEnd = 2 + this.label.getBytes().length + magicEnd;
      // 8 for the timestamp long, 4 for the version int and 4 for the count int, as in the version
      // 3 header.
      long headerEnd = labelEnd + 8L + 4L + 4L;
      long snapshotEnd = 2 + this.snapshot.toString().getBytes().length + headerEnd;
      long titleEnd = 2 + this.title.getBytes().length + snapshotEnd;
      long ownerEnd = 2 + this.owner.getBytes().length + titleEnd;
      long total = 2 + this.summary.getBytes().length + ownerEnd;
      return total;
    }
    catch (EncryptionException ignored)
    {
    }
    return 0L;
  }

  public String getSummary()
  {
    return this.summary;
  }

  public void setLabel(String label)
  {
    try
    {
      this.label = label;
      return;
    }
    catch (EncryptionException ignored)
    {
    }
  }
}
