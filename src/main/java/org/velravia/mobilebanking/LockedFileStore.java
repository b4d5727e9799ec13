/*
 * Keeps a directory of data files, one per stored stream, and hands them in name order to a
 * caller's predicate. storeStream copies input into a temp file and renames it to a name that
 * starts with a padded base-36 timestamp. processRecords and trimTo lock a lock file in the same
 * directory while they list files, then work through the list. processRecords moves each file to a
 * temp name, reads it as a StoredRecord and tests it, then deletes it or writes it back under its
 * old name. baseDir, channel and lock are shared instance state, and problems are reported to the
 * status listener instead of being thrown.
 */
package org.velravia.mobilebanking;

import androidx.versionedparcelable.R$1;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;

public abstract class LockedFileStore implements ResumableStream {
   /**
    * Directory that all files are read from and written to; while it is null, isReady() is false
    * and the operations give up.
    */
   private File baseDir;
   /**
    * Both channel and lock are open only while the lock file is held; releaseLock() closes both
    * and sets them to null.
    */
   private FileChannel channel;
   private FileLock lock;
   /**
    * Fetched once at construction from the shared provider; failure messages go here instead of
    * being thrown.
    */
   private final StatusListener statusListener = ServiceClientProvider.getInstance().getStatusListener();
   /**
    * Upper-cased subfolder name under the root, or null to use the root itself; set by setSubdir.
    */
   private String subdirName;

   /**
    * Supplies the expiry rule that decides whether a record that was not handled is dropped
    * anyway.
    */
   public DateWindowSettings settings;

   public LockedFileStore(DateWindowSettings settings) {
      this.settings = settings;
   }

   /**
    * Gives null when there is no root, the root itself for a null name, and otherwise the child
    * directory, created if needed, or null if ensureDirectory rejects it.
    */
   private final File getOrCreateSubdir(String name) {
      File root;
      return (root = getRootDirectory()) == null ? null: name == null ? root : ensureDirectory(new File(root, name));
   }

   /**
    * Reports a failed delete and returns false instead of throwing, so callers can branch on the
    * result.
    */
   private final boolean deleteFile(File file) {
      try {
         if(!file.delete()) {
            statusListener.onInfo(Base64Util.xorString(Strings.endsWith(399, "(181 9t"), 67) + file.getPath() + Base64Util.xorString(R$1.startsWith("+.hckjcf", -25), 101));
            return false;
         }
         return true;
      } catch (ConfigurationException2 configurationException) {
         return false;
      }
   }

   /**
    * Tolerates null, so it can be called in finally blocks; a close error is logged and swallowed.
    */
   private final void closeOutput(OutputStream output) {
      if(output != null) {
         try {
            output.close();
         } catch (IOException e) {
            statusListener.onInfo(e.getMessage());
         }
      }
   }

   public static String getFileSuffix() {
      return FILE_SUFFIX;
   }

   /**
    * An I/O error while writing the record back is only logged, and the caller carries on.
    */
   private final void saveRecordToFile(File file, StoredRecord record) {
      try {
         record.saveToFile(file);
      } catch (IOException e) {
         statusListener.onInfo(Base64Util.xorString(Strings.endsWith(94, "Nich\u007f`an+}uxujrphjnfe)lf~gsy=865>==)"), 101) + e.getMessage());
      }
   }

   private final void closeInput(InputStream inputStream) {
      if(inputStream != null) {
         try {
            inputStream.close();
         } catch (IOException m) {
            statusListener.onInfo(m.getMessage());
         }
      }
   }

   /**
    * Refreshes baseDir from subdirName, creates the lock file if it is missing, and tries a
    * non-blocking exclusive lock. Returns true only while the lock is held; on every failure path
    * after the channel is opened, releaseLock() closes it again. tryLock returns null when another
    * process holds the lock and throws OverlappingFileLockException when this JVM already holds
    * it.
    */
   private final boolean acquireLock() {
      baseDir = getOrCreateSubdir(subdirName);
      if(isReady()) {
         try {
            File f = new File(baseDir, LOCK_FILE_NAME);
            if(f.exists() || f.createNewFile()) {
               channel = new RandomAccessFile(f, ACCESS_MODE).getChannel();

               try {
                  lock = channel.tryLock();
                  if(lock == null) {
                     releaseLock();
                  }
                  return lock != null;
               } catch (OverlappingFileLockException e) {
                  releaseLock();
                  return false;
               }
            }

            statusListener.onInfo(Base64Util.xorString(R$1.startsWith("iljiba#ip=`wbdwh/alfl%e438c,)e", 6), 41) + baseDir.getPath());
            return false;
         } catch (IOException e) {
            statusListener.onInfo(e.getMessage());
            releaseLock();
         }
      }

      return false;
   }

   /**
    * file is the temp copy and file1 is the original name it was moved from. An unreadable record
    * is moved back untouched and counts as not handled; a file that cannot be opened gives false
    * without being moved.
    */
   private final boolean processRecordFile(File file, ResumableStream.ItemPredicate itemPredicate, File file1) {
      BufferedInputStream bis;
      try {
         bis = new BufferedInputStream(new FileInputStream(file), 512);
      } catch (FileNotFoundException e) {
         return false;
      }

      StoredRecord rec;
      try {
         rec = new StoredRecord(bis);
      } catch (IOException e) {
         rec = null;
      } finally {
         closeInput(bis);
      }

      if(rec == null) {
         renameFile(file, file1);
         return false;
      }

      boolean processed = itemPredicate.test(rec);
      // The count is raised before the expiry check, so a stored count of 2 is judged as 3.
      rec.incrementCount();
      if(processed || settings.isExpired(new Date(rec.getTimestamp()), rec.getCount())) {
         deleteFile(file);
      } else {
         saveRecordToFile(file, rec);
         renameFile(file, file1);
      }

      return processed;
   }

   /**
    * Like deleteFile, a failed rename is logged and reported as false, never thrown.
    */
   private final boolean renameFile(File file, File file1) {
      try {
         if(!file.renameTo(file1)) {
            statusListener.onInfo(Base64Util.xorString(Strings.endsWith(-1, "+bgjdj!"), 38) + file.getPath() + Base64Util.xorString(Strings.endsWith(87, "pt"), 11) + file1.getPath() + Base64Util.xorString(Strings.endsWith(-42, "`w?:03<?"), 31));
            return false;
         }
         return true;
      } catch (ConfigurationException2 configurationException) {
         return false;
      }
   }

   /**
    * For example, 1000 in base 36 is "rs" (27*36 + 28), length 2, so it gets PADDING.substring(2)
    * as its prefix. Math.abs(Long.MIN_VALUE) stays negative, so that input yields a string with a
    * minus sign.
    */
   private static String toPaddedBase36(long timestamp) {
      long value;
      try {
         value = Math.abs(timestamp);
         String s = Long.toString(value, 36);
         int length = s.length();
         return length < 13? PADDING.substring(length) + s: s;
      } catch (ConfigurationException2 configurationException) {
         return null;
      }
   }

   /**
    * Can be called repeatedly: each resource is released at most once and then set to null in
    * finally, even when release or close throws.
    */
   private final void releaseLock() {
      if (lock != null) {
         try {
            lock.release();
         } catch (IOException e) {
            statusListener.onInfo((e.getMessage()));
         } finally {
            lock = null;
         }
      }

      if (channel != null) {
         try {
            channel.close();
         } catch (IOException e) {
            statusListener.onInfo((e.getMessage()));
         }
         finally
         {
            channel = null;
         }
      }
   }

   @Override
   public Object getBaseDir() {
      return baseDir;
   }

   // Returns 1 when every record was handled, -2 when some were kept or on I/O failure,
   // -1 when there was nothing to process, 0 when the lock could not be taken
   // and -3 when a temporary file could not be cleared.
   @Override
   public int processRecords(ResumableStream.ItemPredicate predicate) {
      // This first lock only guards the directory listing and is dropped right after it.
      if (!acquireLock()) {
         return 0;
      }

      try
      {
         File[] dataFiles = baseDir.listFiles(DATA_FILE_FILTER);
         releaseLock();
         if(dataFiles == null || dataFiles.length <= 0) {
            return -1;
         }

         // Files are processed in String.compareTo order of their bare names, which for names from
         // storeStream begins with the padded timestamp.
         Arrays.sort(dataFiles, FILE_NAME_ORDER);

         boolean result = true;
         // The lock is held only while each file is moved to a fresh temp name; the predicate runs
         // after the lock is released.
         for (File dataFile : dataFiles) {
            try {
               if (acquireLock()) {
                  // The temp file is created only to obtain a unique name and is then deleted, so
                  // the data file can be renamed onto that name.
                  File tempFile = File.createTempFile(TEMP_PREFIX, null, baseDir);

                  if (!deleteFile(tempFile)) {
                     return -3;
                  }

                  // If the rename fails, the file is skipped and result is unchanged.
                  if (renameFile(dataFile, tempFile)) {
                     releaseLock();
                     lock = null;
                     // With &=, one kept record makes the whole run report -2; for example, true,
                     // false, true gives -2.
                     result &= processRecordFile(tempFile, predicate, dataFile);
                  }
               } else {
                  // Losing the lock mid-run returns 0, even when earlier files were already
                  // processed.
                  return 0;
               }
            } catch (IOException e) {
               return -2;
            } finally {
               releaseLock();
            }
         }
         if(dataFiles.length > 0) {
            return result ? 1 : -2;
         }
      } finally {
         releaseLock();
      }
      return -1;
   }

   @Override
   public boolean storeStream(String name, long timestamp, InputStream inputStream) {
      OutputStream stream = null;
      boolean success = false;
      File newFilePath = new File(baseDir, toPaddedBase36(timestamp) + SEPARATOR + name + FILE_SUFFIX);

      File tempFile = null;
      try {
         baseDir = getOrCreateSubdir(subdirName);
         if (!isReady()) {
            return false;
         }
         tempFile = File.createTempFile(TEMP_PREFIX, null, baseDir);
         stream = new FileOutputStream(tempFile);
         byte[] buffer = new byte[1024];
         int bytesRead;
         // read returns -1 at end of stream, which ends the loop; a read of zero bytes just
         // repeats.
         do
         {
            bytesRead = inputStream.read(buffer);
            if(bytesRead > 0) {
               stream.write(buffer, 0, bytesRead);
            }
         } while (bytesRead >= 0);

         // Closed before the rename so the bytes are written out; setting it to null keeps the
         // finally block from closing it again.
         stream.close();
         stream = null;
         if (!renameFile(tempFile, newFilePath)) {
            deleteFile(tempFile);
         } else {
            // Cleared so the finally block does not try to delete the file that now holds the
            // data.
            tempFile = null;
            success = true;
         }
      } catch (IOException e) {
         statusListener.onInfo(e.getLocalizedMessage());
      } finally {
         closeInput(inputStream);
         closeOutput(stream);
         if (tempFile != null) {
            deleteFile(tempFile);
         }
      }
      return success;
   }

   /**
    * The name is upper-cased, so "logs" and "LOGS" share one directory, and null selects the root.
    * A null baseDir afterwards is logged and leaves the store not ready.
    */
   public void setSubdir(String subdirName) {
      if(subdirName == null) {
         this.subdirName = null;
         baseDir = getRootDirectory();
      } else {
         this.subdirName = subdirName.toUpperCase();
         baseDir = getOrCreateSubdir(this.subdirName);
      }

      if(baseDir == null) {
         statusListener.onInfo(Base64Util.xorString(R$1.startsWith("Tm`emf!k.c%\"5&3\"(-$g.%'3(-$g27.= $$g%*3zbwnux-", 153), 56));
      }
   }

   /**
    * Only the last path element is created (mkdir, not mkdirs). Checking isDirectory after a
    * failed mkdir lets a directory created by someone else still count. A path that exists as a
    * regular file gives null.
    */
   public File ensureDirectory(File dir) {
      if(dir.exists()) {
         if(!dir.isDirectory()) {
            if(statusListener != null) {
               statusListener.onInfo(dir.getPath() + Base64Util.xorString(Strings.endsWith(6, "3tgx`ed=3sz%s8$q=>+q2q38!4,%<#."), 53));
            }

            return null;
         }
      } else if(!dir.mkdir() && !dir.isDirectory()) {
         if(statusListener != null) {
            statusListener.onInfo(dir.getPath() + Base64Util.xorString(Strings.endsWith(133, "}:%:&#&\u007fm-8'u>&s30)s4w1:?*.':%,"), 88));
         }

         return null;
      }

      return dir;
   }

   @Override
   public boolean trimTo(long targetSize) {
      if (!acquireLock()) {
         return false;
      }

      try
      {
         File[] dataFiles = baseDir.listFiles(DATA_FILE_FILTER);
         releaseLock();
         lock = null;
         if (dataFiles != null && dataFiles.length > 0)
         {
            Arrays.sort(dataFiles, FILE_NAME_ORDER);
            for (File f : dataFiles)
            {
               if(targetSize < 1L) {
                  return true;
               }

               long fileSize = f.length();
               if (deleteFile(f)) {
                  targetSize -= fileSize;
               }
            }
         }
      } finally {
         releaseLock();
      }
      return targetSize < 1L;
   }

   /**
    * Subclasses supply the root; if it is null, every derived directory is null and the store is
    * not ready.
    */
   public abstract File getRootDirectory();

   @Override
   public boolean isReady() {
      try {
         return baseDir != null;
      } catch (ConfigurationException2 configurationException) {
         return false;
      }
   }

   /**
    * Accepts readable regular files whose names end in FILE_SUFFIX; both processRecords and trimTo
    * list with it.
    */
   private static FileFilter DATA_FILE_FILTER;

   /**
    * Compares bare file names only, ignoring the parent path.
    */
   private static Comparator FILE_NAME_ORDER;
   private static String PADDING;
   private static String FILE_SUFFIX;

   public static String DEFAULT_TAG;

   static
   {
      try {
         DATA_FILE_FILTER = new FileFilter()
         {
            @Override
            public boolean accept(File file) {
               return (file.isFile()) && (file.canRead()) && (file.getName().endsWith(getFileSuffix()));
            }
         };
         FILE_NAME_ORDER = new Comparator()
         {
            @Override
            public int compare(Object a, Object b)
            {
               try {
                  String nameA = ((File)a).getName();
                  String nameB = ((File)b).getName();
                  return nameA.compareTo(nameB);
               }
               catch (ConfigurationException2 e)
               {
                  return 0;
               }
            }
         };
         PADDING = Base64Util.xorString(R$1.startsWith("{y\u007fy{ywikioik", 18), 89);
         FILE_SUFFIX = Base64Util.xorString(R$1.startsWith("i7*", -83), 106);
         TEMP_PREFIX = Base64Util.xorString(Strings.endsWith(1375, "nmw"), 67);
         SEPARATOR = "-";
         LOCK_FILE_NAME = Base64Util.xorString(Strings.endsWith(5, "!~<3;"), 85);
         DEFAULT_TAG = Base64Util.xorString(R$1.startsWith(">`cby\u007fc", 105), 121);
         ACCESS_MODE = Base64Util.xorString(Strings.endsWith(27, "`a"), 41);
      }
      catch (ConfigurationException2 e) {}
   }

   /**
    * These fields have no initializers, so the values assigned in the static block above are kept;
    * adding an initializer here would run after that block and replace the value.
    */
   private static String TEMP_PREFIX;
   private static String SEPARATOR;
   private static String LOCK_FILE_NAME;
   private static String ACCESS_MODE;
}
