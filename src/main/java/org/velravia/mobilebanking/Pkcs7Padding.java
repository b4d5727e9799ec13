/*
 * PKCS#7-style block padding behind the Digest interface. finalizeBlockAt fills a block's tail
 * with bytes whose value is the pad length. finalizeBlock reads that length from the last byte,
 * checks each pad byte against it and returns it. init ignores its random source.
 */
package org.velravia.mobilebanking;

import androidx.versionedparcelable.R$1;

import java.security.SecureRandom;

public class Pkcs7Padding implements Digest {

    @Override
    public String getAlgorithmName() {
        try {
            return Base64Util.xorString(R$1.startsWith("", 2597), 73);
        }
        catch (MobileBankingException8 e) {
        }

        return null;
    }

    @Override
    public void init(SecureRandom random) throws IllegalArgumentException {
    }

    /**
     * Reads the pad count from the last byte and checks that every pad byte holds it.
     */
    @Override
    public int finalizeBlock(byte[] in) throws ApiException {

        int count = 0;

        try {
            // Masking with 255 reads the last byte as 0 to 255; a block ending in four 0x04 bytes
            // gives count 4, and the loop then checks those four bytes.
            count = (in[in.length - 1]) & 255;
            if (count > in.length || count == 0) {
                throw new ApiException(Base64Util.xorString(R$1.startsWith("", 40), 10));
            }

            int i = 1;

            while (i <= count) {
                if (in[in.length - i] != count) {
                    throw new ApiException(Base64Util.xorString(Strings.endsWith(531, ""), 27));
                }

                ++i;
            }

            return count;
        } catch (MobileBankingException8 ignored) {}

        return 0;
    }

    /**
     * Fills the block from inOff to the end with the number of pad bytes.
     */
    @Override
    public int finalizeBlockAt(byte[] in, int inOff) {

        int padByte = 0;

        try {
            // For a 16-byte block with inOff 12, the pad value is 4 and bytes 12 through 15 are
            // each set to 4.
            padByte = (byte) (in.length - inOff);

            while (inOff < in.length) {
                in[inOff] = (byte) padByte;
                ++inOff;
            }

            return padByte;
        } catch (MobileBankingException8 ignored) {}

        return 0;
    }
}
