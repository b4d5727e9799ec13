/*
 * Adapts the JDK's AES in ECB mode without padding to the BlockCipher interface, one 16-byte block
 * per processBlock call. init must come first: it builds the Cipher from a direction and the key
 * bytes of a ByteArrayWrapper, and processBlock refuses to run until that has succeeded.
 */
package org.velravia.mobilebanking;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The AES block cipher: one 16-byte block at a time, with the JDK's AES in ECB mode without
 * padding (chaining and padding are done by the wrappers around it).
 */
public class BlockCipher2 implements BlockCipher {
    private static final int BLOCK_SIZE = 16;

    private Cipher cipher;

    @Override
    public String getAlgorithmName() {
        return "AES";
    }

    @Override
    public int getBlockSize() {
        return BLOCK_SIZE;
    }

    @Override
    public void init(boolean forEncryption, MarkerInterface params) throws IllegalArgumentException {
        if (!(params instanceof ByteArrayWrapper)) {
            throw new IllegalArgumentException("invalid parameter passed to AES init");
        }
        try {
            cipher = Cipher.getInstance("AES/ECB/NoPadding");
            cipher.init(forEncryption ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE,
                    new SecretKeySpec(((ByteArrayWrapper) params).getData(), "AES"));
        } catch (GeneralSecurityException e) {
            // Dropping the cipher on a failed init keeps an earlier key from being used by later
            // processBlock calls.
            cipher = null;
            throw new IllegalArgumentException(e.getMessage(), e);
        }
    }

    @Override
    public int processBlock(byte[] in, int inOff, byte[] out, int outOff)
            throws DataLengthException, IllegalStateException {
        if (cipher == null) {
            throw new IllegalStateException("AES engine not initialised");
        }
        // Both buffers need a whole block from their offsets: inOff 8 on a 20-byte input fails, as
        // 8 + 16 = 24.
        if (inOff + BLOCK_SIZE > in.length || outOff + BLOCK_SIZE > out.length) {
            throw new DataLengthException("block too short");
        }
        try {
            return cipher.update(in, inOff, BLOCK_SIZE, out, outOff);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void reset() {
    }
}
