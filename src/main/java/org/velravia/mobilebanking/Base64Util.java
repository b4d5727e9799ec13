/*
 * Encodes bytes as Base64 text and decodes it back, using a 128-entry lookup table built once in
 * the static initializer from an alphabet string produced by xorString. Encoding packs each three
 * input bytes into a 24-bit int, and encodeBlock turns it into four characters, with '=' padding
 * for the final partial group. Decoding maps each character through the table, skips whitespace,
 * gathers four 6-bit values, and hands each group to decodeBlock for up to three bytes. The first
 * pad character ends decoding. xorString is public and is also called from TemplateElement.
 */
package org.velravia.mobilebanking;

import java.io.IOException;
import java.util.Arrays;

public final class Base64Util {
    private static byte[] EMPTY_BYTES;
    private static int DECODE_MASK;
    private static char[] BASE64_ALPHABET;
    private static byte[] DECODE_TABLE;
    private static byte IGNORE_MARK;
    private static byte INVALID_MARK;
    private static byte PAD_MARK;

    static {
        try {
            EMPTY_BYTES = new byte[0];
            BASE64_ALPHABET = xorString(Strings.endsWith(-65, ""), 39).toCharArray();
            // The table is indexed by character code 0–127. Every entry starts at -1 (invalid),
            // and then each alphabet character is given its 6-bit index.
            DECODE_TABLE = new byte[128];
            INVALID_MARK = (byte) -1;
            Arrays.fill(DECODE_TABLE, (byte) -1);
            for (int i = 0; i < BASE64_ALPHABET.length; i++) {
                // Each alphabet character's code must be below 128 to fit this table.
                DECODE_TABLE[BASE64_ALPHABET[i]] = (byte) i;
            }
            // Space, carriage return, line feed and tab are marked -2, so decodeChars skips them
            // without counting them toward a group.
            byte b = (byte) -2;
            IGNORE_MARK = b;
            DECODE_TABLE[32] = b;
            DECODE_TABLE[13] = b;
            DECODE_TABLE[10] = b;
            DECODE_TABLE[9] = b;
            // The pad mark is -3 and is stored for '=' (code 61).
            byte nextMark = (byte) (b - 1);
            PAD_MARK = nextMark;
            DECODE_TABLE[61] = PAD_MARK;
            // The mask is 127. decodeChars ANDs every character with it, so any char code lands
            // inside the table.
            DECODE_MASK = DECODE_TABLE.length - 1;
        } catch (org.velravia.mobilebanking.OffersRuntimeException e) {
        }
    }

    /**
     * A null string throws NullPointerException from toCharArray. An empty string gives a
     * zero-length array. An invalid character raises IOException from decodeChars.
     */
    public static byte[] decodeBase64(String base64String) throws IOException {
        byte[] decoded = null;
        try {
            decoded = decodeChars(base64String.toCharArray());
        } catch (org.velravia.mobilebanking.OffersRuntimeException e) {
        }
        return decoded;
    }

    /**
     * A null array throws NullPointerException. An empty array returns "" before any buffer is
     * allocated.
     */
    public static String encodeBase64(byte[] array) {
        String byteArray = null;

        try {
            int byteArrayLength = array.length;
            if (byteArrayLength == 0) {
                return "";
            } else {
                // Here + binds tighter than <<, so the size is ((n-1)/3+1)*4. For n=5 that is
                // (1+1)*4 = 8 characters.
                char[] chars = new char[(byteArrayLength - 1) / 3 + 1 << 2];
                int charArrayLength = 0;
                int iBytePointer;
                // Each pass advances three bytes: twice inside the body and once in the loop
                // header. It stops when fewer than three bytes remain.
                for (iBytePointer = 0; iBytePointer + 3 <= byteArrayLength; ++iBytePointer) {
                    int i = array[iBytePointer++] & 255;
                    i <<= 8;
                    i |= array[iBytePointer++] & 255;
                    i <<= 8;
                    i |= array[iBytePointer] & 255;
                    encodeBlock(i, chars, charArrayLength, 4);
                    charArrayLength += 4;
                }

                // Zero, one or two bytes remain. For n=5, one full group covers bytes 0–2 and the
                // pointer ends at 3, leaving 2 bytes. Those give three characters plus one '=',
                // for 8 characters in total.
                switch (byteArrayLength - iBytePointer) {
                    case 2:
                        int i = array[iBytePointer] & 255;
                        i <<= 8;
                        i |= array[iBytePointer + 1] & 255;
                        i <<= 8;
                        encodeBlock(i, chars, charArrayLength, 3);
                        break;
                    case 1:
                        // A single leftover byte is shifted into the top 8 of the 24 bits and
                        // gives two characters plus "==".
                        encodeBlock((array[iBytePointer] & 255) << 16, chars, charArrayLength, 2);
                        break;
                    case 0:
                        break;
                    default:
                        throw new RuntimeException(Integer.toString(byteArrayLength - iBytePointer));
                }

                byteArray = new String(chars);
            }
        } catch (org.velravia.mobilebanking.OffersRuntimeException e) {
        }

        return byteArray;
    }

    /**
     * Emits count characters from a 24-bit value, reading 6 bits at a time from bit 18 downward,
     * then fills the rest of the four-character group with '='. For example, count 2 writes bits
     * 23–18 and 17–12 and then "==".
     */
    private static void encodeBlock(int bits, char[] charArray, int charArrayLength, int count) {
        int charArrayPointer = charArrayLength;

        for (int iBitCount = 18, iCount = 0; iCount < count; ++charArrayPointer) {
            charArray[charArrayPointer] = BASE64_ALPHABET[bits >> iBitCount & 63 /*0x3f*/];
            iBitCount -= 6;
            ++iCount;
        }

        for (int iCount = 4 - count; iCount > 0; ++charArrayPointer) {
            charArray[charArrayPointer] = 61/* '=' */;
            --iCount;
        }

    }

    private static byte[] decodeChars(char[] chars) throws IOException {
        int charArrayLength = chars.length;
        if (charArrayLength == 0) {
            return EMPTY_BYTES;
        } else {
            // n*3/4 is an upper bound on the output size, and the array is trimmed at the end.
            // Eight characters allocate 6 bytes.
            byte[] bytes = new byte[charArrayLength * 3 / 4];
            byte[] tempBytes = new byte[4];
            int tempBytesLength = 0;
            int bytePointer = 0;
            for (int charArrayPointer = 0; charArrayPointer < charArrayLength; ++charArrayPointer) {
                byte b = DECODE_TABLE[chars[charArrayPointer] & DECODE_MASK];
                if (b != IGNORE_MARK) {
                    // A pad character is stored in the current slot, the group is decoded at once,
                    // and the loop index jumps to the end. Anything after the first '=' is
                    // therefore ignored. For "QQ==" the pad lands in slot 2 and one byte comes
                    // out.
                    if (b == PAD_MARK) {
                        tempBytes[tempBytesLength++] = b;
                        bytePointer += decodeBlock(tempBytes, bytes, bytePointer);
                        tempBytesLength = 0;
                        charArrayPointer = charArrayLength;
                    } else {
                        if (b == INVALID_MARK) {
                            // The message includes the character's hex code and its position in
                            // the input.
                            throw new IOException(xorString(Strings.endsWith(705, ""), 95) + Integer.toHexString(chars[charArrayPointer]) + xorString(Strings.endsWith(3, ""), 52) + charArrayPointer);
                        }

                        tempBytes[tempBytesLength++] = b;
                        // Four values make one complete group, which gives three bytes.
                        if (tempBytesLength > 3) {
                            bytePointer += decodeBlock(tempBytes, bytes, bytePointer);
                            tempBytesLength = 0;
                        }
                    }
                }
            }

            // Values left in an unfinished group without a pad are not decoded. When no bytes were
            // produced, the same shared empty array is returned.
            if (bytePointer == 0) {
                return EMPTY_BYTES;
            } else {
                if (bytePointer == bytes.length) {
                    return bytes;
                } else {
                    // A copy is made only when fewer bytes were written than allocated. For
                    // example, "QQ==" allocates 3 bytes, writes 1, and returns a 1-byte copy.
                    byte[] returnByteArray = new byte[bytePointer];
                    System.arraycopy(bytes, 0, returnByteArray, 0, bytePointer);
                    return returnByteArray;
                }
            }
        }
    }

    /**
     * XORs each character with the key ANDed with 0x5f, then increments the key for the next
     * character. Since & binds tighter than ^, key 39 gives 39 & 0x5f = 7 for the first character
     * and 40 & 0x5f = 8 for the second. XOR is its own inverse, so applying the same key twice
     * restores the input. The result is interned.
     */
    public static String xorString(String stringConst, int xorBy) {
        char[] stringConstCharArray = stringConst.toCharArray();
        int stringConstCharArrayLength = stringConstCharArray.length;
        int i = 0;
        while (i != stringConstCharArrayLength) {
            stringConstCharArray[i] = (char) (xorBy & 0x5f ^ stringConstCharArray[i]);
            i++;
            xorBy = (xorBy + 1);
        }
        return String.valueOf(stringConstCharArray, 0, stringConstCharArrayLength).intern();
    }

    /**
     * Combines four 6-bit values into a 24-bit int and writes its top bytes. A pad in slot 2 means
     * 1 byte, a pad in slot 3 means 2 bytes, and otherwise all 3 bytes are written. The return
     * value is the count that decodeChars adds to its write position.
     */
    private static int decodeBlock(byte[] tempBytes, byte[] bytes, int bytePointer) {
        int decoreValue = 0;

        try {
            int bits;
            if (tempBytes[2] == PAD_MARK) {
                bits = (tempBytes[0] & 255) << 18 | (tempBytes[1] & 255) << 12;
                bytes[bytePointer] = (byte) (bits >>> 16);
                decoreValue = 1;
            } else if (tempBytes[3] == PAD_MARK) {
                bits = (tempBytes[0] & 255) << 18 | (tempBytes[1] & 255) << 12 | (tempBytes[2] & 255) << 6;
                bytes[bytePointer] = (byte) (bits >>> 16);
                bytes[bytePointer + 1] = (byte) (bits >>> 8);
                decoreValue = 2;
            } else {
                bits = (tempBytes[0] & 255) << 18 | (tempBytes[1] & 255) << 12 | (tempBytes[2] & 255) << 6 | tempBytes[3] & 255;
                bytes[bytePointer] = (byte) (bits >> 16);
                bytes[bytePointer + 1] = (byte) (bits >> 8);
                bytes[bytePointer + 2] = (byte) bits;
                decoreValue = 3;
            }
        } catch (org.velravia.mobilebanking.OffersRuntimeException e) {
        }

        return decoreValue;
    }
}
