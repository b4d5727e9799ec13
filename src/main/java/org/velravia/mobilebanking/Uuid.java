/*
 * Generates and validates 36-character hex identifiers in the 8-4-4-4-12 UUID layout. A static
 * initializer builds the shared state once: the random source, the hex digit table, a
 * clock-sequence group, a 12-bit value and a default 12-digit node. The generating constructor
 * packs the current millisecond time and a per-millisecond counter into the first three groups.
 * The no-argument constructor reuses the default node, randomUuid uses a fresh random node, and
 * the String constructor accepts only text that isValid approves.
 */
package org.velravia.mobilebanking;

import java.util.Random;

public class Uuid
{
   private static Random random;
   private static char[] hexDigits;
   /**
    * Four hex digits chosen once per process and reused as the fourth group of every generated id.
    * The lock that guards the time and counter fields is also taken on this object.
    */
   private static String clockSeqHex;
   /**
    * Random value from 0 to 0xFFF, OR-ed into the low 12 bits of timeLow.
    */
   private static int nodeInt;

   private static String nodeHex;
   /**
    * Together with clockSeqCounter, records the millisecond of the last generated id and how many
    * ids were made within it.
    */
   private static long lastTimeMillis;
   private static short clockSeqCounter;
   private final String value;

   public Uuid()
   {
      // Uses the shared nodeHex, so every id made this way in one process has the same last group.
      this(true, nodeHex);
   }

   public Uuid(String valueStr)
   {
      if (!isValid(valueStr))
      {
         throw new IllegalArgumentException();
      }

      // Stores the text unchanged, including any upper-case hex. Because equality compares
      // strings, "ABC…" and "abc…" are different ids.
      this.value = valueStr;
   }

   private Uuid(boolean validate, String node)
   {

      // The flag must be true; false is rejected.
      if (!validate)
      {
         throw new IllegalArgumentException();
      }
      short clockSeq;
      long timeMillis;

      synchronized (clockSeqHex)
      {
         timeMillis = System.currentTimeMillis();

         // A second id in the same millisecond raises the counter, for example to 1, 2, 3 and so
         // on. A new millisecond is recorded and the counter resets to 0.
         if (timeMillis == lastTimeMillis)
         {
            clockSeq = ++clockSeqCounter;
         }
         else
         {
            lastTimeMillis = timeMillis;
            clockSeq = clockSeqCounter = 0;
         }
      }

      // The cast binds before the shift, so only the low 4 bits of the time survive << 28. The
      // counter goes in at bit 12 and nodeInt fills bits 0 to 11. For example, time ending in hex
      // 5 with counter 1 and nodeInt 0xABC gives 0x50001ABC.
      int timeLow = (int)timeMillis << 28 | (clockSeq << 12) | nodeInt;

      // Keeps bits 4 to 19 of the time as a 16-bit value.
      short timeMid = (short)(timeMillis >> 4);

      // Bits 20 to 31 of the time go in the low 12 bits, and 0x1000 sets the top nibble to 1; for
      // example, bits 0xABC become 0x1ABC.
      short timeHiAndVersion = (short)(((timeMillis >> 20) & 0xFFFL) | 0x1000L);

      StringBuffer b = new StringBuffer();

      appendInt(b, timeLow).append('-');

      appendShort(b, timeMid).append('-');

      appendShort(b, timeHiAndVersion).append('-');

      b.append(clockSeqHex).append('-');

      // nodeToHex always yields exactly 12 characters, so the last group has the 12 digits that
      // isValid requires.
      b.append(node);

      this.value = b.toString();
   }

   /**
    * Writes two hex digits per byte until 12 characters exist, so bytes after the sixth are
    * ignored. A shorter array is padded with random digits; for example, a 4-byte node gives 8
    * digits from the bytes plus 4 random ones.
    */
   private static String nodeToHex(byte[] node)
   {
      StringBuffer b = new StringBuffer();

      for (int i = 0; i < node.length && b.length() < 12; ++i)
      {
         appendByte(b, node[i]);
      }

      while (b.length() < 12)
      {
         b.append(hexDigits[random.nextInt(16)]);
      }

      return b.toString();
   }

   /**
    * Checks count characters starting at idx and stops at the first one that Character.digit
    * cannot read as base 16. Both cases of a to f pass.
    */
   private static boolean isHexDigits(String s, int idx, int count)
   {
    boolean z = true;

    while(z && count-->0) {
       z = Character.digit(s.charAt(idx++), 16) >= 0;
    }

    return z;
   }

   /**
    * Emits four hex digits, most significant first. Masking each nibble with 0xF keeps a negative
    * short's sign extension out of the array index; for example, (short)0x9234 gives "9234".
    */
   private static StringBuffer appendShort(StringBuffer b, short value)
   {
    StringBuffer b1 = null;

    try {
     b1 = b.append(hexDigits[value >> 12 & 0xF])
       .append(hexDigits[value >> 8 & 0xF])
       .append(hexDigits[value >> 4 & 0xF])
       .append(hexDigits[value & 0xF]);
    } catch (CacheRuntimeException4 e) {
    }

    return b1;
   }

   /**
    * Two hex digits, high nibble first; for example, byte -1 gives "ff".
    */
   private static StringBuffer appendByte(StringBuffer b, byte value)
   {
    StringBuffer b1 = null;

    try {
     b1 = b.append(hexDigits[value >> 4 & 0xF]).append(hexDigits[value & 0xF]);
    } catch (CacheRuntimeException4 e) {
    }

    return b1;
   }

   /**
    * Builds its node from fresh random bytes on every call instead of the shared nodeHex. Returns
    * null if CacheRuntimeException4 is thrown.
    */
   public static Uuid randomUuid()
   {
      Uuid u = null;

      try {
       u = new Uuid(true, nodeToHex(randomNode()));
      } catch (CacheRuntimeException4 e) {
      }

      return u;
   }

   public static boolean isValid(String uuid)
   {
    boolean z = false;

    try {
     // 45 is the '-' character. The checks require hex groups at offsets 0, 9, 14, 19 and 24 with
     // hyphens between them. Length is tested first, so charAt cannot run past the end.
     z = uuid != null && uuid.length() == 36 && isHexDigits(uuid, 0, 8)
       && uuid.charAt(8) == 45 && isHexDigits(uuid, 9, 4)
       && uuid.charAt(13) == 45 && isHexDigits(uuid, 14, 4)
       && uuid.charAt(18) == 45 && isHexDigits(uuid, 19, 4)
       && uuid.charAt(23) == 45 && isHexDigits(uuid, 24, 12);
    } catch (CacheRuntimeException4 e) {
    }

    return z;
   }

   /**
    * Six random bytes with the lowest bit of the first byte forced on; for example, a first byte
    * of 0x42 becomes 0x43.
    */
   private static byte[] randomNode()
   {
      byte[] array = new byte[6];

      for (int i = 0; i < array.length; ++i)
      {
         array[i] = (byte)random.nextInt(256);
      }

      array[0] = (byte)(array[0] | 0x1);

      return array;
   }

   /**
    * Eight hex digits, most significant nibble first; for example, 0x50001ABC gives "50001abc".
    */
   private static StringBuffer appendInt(StringBuffer b, int value)
   {
    StringBuffer k = null;

    try {
     k = b.append(hexDigits[value >> 28 & 0xF]).append(hexDigits[value >> 24 & 0xF])
       .append(hexDigits[value >> 20 & 0xF]).append(hexDigits[value >> 16 & 0xF])
       .append(hexDigits[value >> 12 & 0xF]).append(hexDigits[value >> 8 & 0xF])
       .append(hexDigits[value >> 4 & 0xF]).append(hexDigits[value & 0xF]);
    } catch (CacheRuntimeException4 e) {
    }

    return k;
   }

   @Override
   public boolean equals(Object obj)
   {
    boolean z = false;

    try {
     // Matches another Uuid, or a String, with the same text. The reverse call, String.equals on a
     // Uuid, returns false.
     return (obj instanceof Uuid) ? this.value.equals(((Uuid)obj).value) : this.value.equals(obj);
    } catch (CacheRuntimeException4 e) {
    }

    return z;
   }

   @Override
   public int hashCode()
   {
    int code = 0;

    try {
     // Uses the text's hash, consistent with equals between two Uuid objects.
     code = this.value.hashCode();
    } catch (CacheRuntimeException4 e) {
    }

    return code;
   }

   @Override
   public String toString()
   {
      return this.value;
   }

   /**
    * Order matters here: hexDigits must exist before appendShort builds clockSeqHex, and nodeToHex
    * needs both random and hexDigits. The default node comes from ServiceClientProvider when it
    * supplies bytes; otherwise it comes from randomNode.
    */
   static
   {
      try
      {
         random = new Random();

         hexDigits = new char[] { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };

         // nextInt(65535) & 0x3FFF | 0x8000 gives a value from 0x8000 to 0xBFFF; for example,
         // 0x1234 becomes 0x9234.
         clockSeqHex = appendShort(new StringBuffer(), (short)(random.nextInt(65535) & 0x3FFF | 0x8000)).toString();

         lastTimeMillis = System.currentTimeMillis();
         clockSeqCounter = 0;

         nodeInt = random.nextInt() & 0xFFF;

         byte[] node = ServiceClientProvider.getInstance().getNodeBytes();

         if (node == null)
         {
            node = randomNode();
         }

         nodeHex = nodeToHex(node);
      } catch (CacheRuntimeException4 e) {
      }
   }
}
