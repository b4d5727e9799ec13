/*
 * Collects input bytes into a block-sized buffer and passes only whole blocks to the wrapped
 * BlockCipher. The constructor sizes the buffer from the cipher and checks the text after '/' in
 * the algorithm name to set ctsMode and wrapMode. Callers must call initialise first, then
 * processByte or processBytes any number of times, then doFinal. bufferOffset is the state shared
 * by every method: it counts the bytes waiting in the buffer and is always below the block size
 * between calls. doFinal emits the remaining partial block only in wrapMode and always resets
 * afterwards.
 */
package org.velravia.mobilebanking;

import androidx.versionedparcelable.R$1;

/**
 * Buffers input to ensure that the exact blocksize is used.
 */
public class BufferedBlockCipher {
    /**
     * Holds at most one block of pending input; its length equals the cipher's block size.
     */
    public byte[] buffer;
    /**
     * Number of pending bytes in buffer; it returns to 0 each time a full block is processed.
     */
    public int bufferOffset;
    public BlockCipher cipher;
    public boolean forEncryption;
    /**
     * Changes how getOutputSize and getUpdateOutputSize count leftover bytes.
     */
    public boolean ctsMode = false;
    /**
     * When set, doFinal processes a partial final block instead of throwing.
     */
    public boolean wrapMode = false;

    public BufferedBlockCipher() {
    }

    public BufferedBlockCipher(BlockCipher cipher) {
        this.cipher = cipher;
        this.buffer = new byte[cipher.getBlockSize()];
        this.bufferOffset = 0;

        String name = cipher.getAlgorithmName();
        // indexOf returns -1 when there is no slash, so idx is 0 and no mode test runs; for
        // "X/ABC" idx is 2, the character after the slash.
        int idx = name.indexOf('/') + 1;

        if (idx > 0 && name.startsWith(Base64Util.xorString(R$1.startsWith("", -77), 68), idx)) {
            ctsMode = true;
        }

        // the first mode always implies the second one
        if (ctsMode || idx > 0 && (name.startsWith(Base64Util.xorString(R$1.startsWith("", 42), 114), idx)
                || name.startsWith(Base64Util.xorString(R$1.startsWith("", 74), 63), idx)
                || name.startsWith(Base64Util.xorString(StringTable.endsWith(23, ""), 84), idx)
                || name.startsWith(Base64Util.xorString(StringTable.endsWith(841, ""), 73), idx)
                || name.startsWith(Base64Util.xorString(R$1.startsWith("", 525), 101), idx))) {
            wrapMode = true;
        }
    }

    public void reset() {
        for (int i = 0; i < buffer.length; i++) {
            buffer[i] = 0;
        }

        bufferOffset = 0;
        cipher.reset();
    }

    public void initialise(boolean forEncryption, MarkerInterface parameters) throws IllegalArgumentException {
        try {
            this.forEncryption = forEncryption;

            // The buffer must be emptied before the cipher is re-keyed, so input left from an
            // earlier message is not mixed into the new one.
            reset();

            cipher.init(forEncryption, parameters);
        } catch (AlertRuntimeException4 handledException) {

        }
    }

    public BlockCipher getCipher() {
        return cipher;
    }

    /**
     * Fills the current partial block first, then processes whole blocks straight from the input,
     * and keeps the tail in buffer.
     */
    public int processBytes(byte[] in, int inOff, int len, byte[] out, int outOff)
            throws DataLengthException, IllegalStateException {
        if (len < 0) {
            throw new IllegalArgumentException(Base64Util.xorString(R$1.startsWith("", 5), 45));
        }

        int blockSize = getBlockSize();
        // getOutputSize counts only whole blocks, e.g. 5 pending plus 30 new with 16-byte blocks
        // gives 32, so out must have room for that much past outOff.
        int length = getOutputSize(len);

        if (length > 0) {
            if (outOff + length > out.length) {
                throw new DataLengthException(Base64Util.xorString(R$1.startsWith("", 30), 36));
            }
        }
        int resultLen = 0;
        int gapLen = buffer.length - bufferOffset;

        // Example with a 16-byte block, 0 pending and len 40: 16 bytes fill and flush the buffer,
        // the loop processes one more block from in, and 8 bytes stay pending.
        if (len > gapLen) {
            System.arraycopy(in, inOff, buffer, bufferOffset, gapLen);
            resultLen += cipher.processBlock(buffer, 0, out, outOff);
            bufferOffset = 0;
            len -= gapLen;
            inOff += gapLen;
            // Strictly greater, so an input ending exactly on a block boundary is left for the
            // copy below, which flushes it.
            while (len > buffer.length) {
                resultLen += cipher.processBlock(in, inOff, out, outOff + resultLen);
                len -= blockSize;
                inOff += blockSize;
            }
        }
        System.arraycopy(in, inOff, buffer, bufferOffset, len);
        bufferOffset += len;
        // A buffer filled exactly is flushed at once, keeping bufferOffset below the block size.
        if (bufferOffset == buffer.length) {
            resultLen += cipher.processBlock(buffer, 0, out, outOff + resultLen);
            bufferOffset = 0;
        }
        return resultLen;
    }

    /**
     * Outside CTS mode it rounds the pending plus new byte count up to a whole block: total 35
     * with 16-byte blocks has leftover 3 and returns 48, and total 32 returns 32.
     */
    public int getUpdateOutputSize(int len) {
        int total = len + bufferOffset;
        int leftOver;

        if (ctsMode) {
            leftOver = total % buffer.length - (cipher.getBlockSize() + 2);
        } else {
            leftOver = total % buffer.length;
            if (leftOver == 0) {
                return total;
            }
        }
        return total - leftOver + buffer.length;
    }

    /**
     * Returns the bytes produced by whole blocks only; 0 is returned if the cipher throws
     * AlertRuntimeException4.
     */
    public int getOutputSize(int len) {
        try {
            int total = len + bufferOffset;
            int leftOver;
            if (ctsMode) {
                leftOver = total % buffer.length - (cipher.getBlockSize() + 2);
            } else {
                leftOver = total % buffer.length;
            }
            return total - leftOver;
        } catch (AlertRuntimeException4 handledException) {

        }
        return 0;
    }

    public int doFinal(byte[] out, int outOff)
            throws DataLengthException, IllegalStateException, ApiException {
        // The pending bytes are all that doFinal can emit, so only that many bytes of room are
        // required.
        if (outOff + bufferOffset > out.length) {
            throw new DataLengthException(Base64Util.xorString(R$1.startsWith("", -12), 16));
        }
        int resultLen = 0;
        if (bufferOffset != 0) {
            if (wrapMode) {
                // The partial block is processed in place and then only bufferOffset bytes are
                // copied out, not the full block.
                cipher.processBlock(buffer, 0, buffer, 0);
                resultLen = bufferOffset;
                bufferOffset = 0;
                System.arraycopy(buffer, 0, out, outOff, resultLen);
            } else {
                throw new DataLengthException(Base64Util.xorString(R$1.startsWith("", 162), 60));
            }
        }
        // Resetting here clears the buffer and cipher so the object is ready for the next message.
        reset();

        return resultLen;
    }

    /**
     * No length check is made here; after a byte completes a block, the whole block is processed
     * into out at outOff.
     */
    public int processByte(byte in, byte[] out, int outOff) throws DataLengthException, IllegalStateException {
        int resultLen = 0;
        buffer[bufferOffset++] = in;
        if (bufferOffset == buffer.length) {
            resultLen = cipher.processBlock(buffer, 0, out, outOff);
            bufferOffset = 0;
        }
        return resultLen;
    }

    public int getBlockSize() {
        try {
            return cipher.getBlockSize();
        } catch (AlertRuntimeException4 handledException) {

        }
        return 0;
    }

}
