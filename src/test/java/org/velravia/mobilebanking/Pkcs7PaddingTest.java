/*
 * Checks the padding object on a 16-byte block: it writes the pad count into every byte after the
 * data and reads that count back. A block whose pad bytes disagree, or whose count is zero, makes
 * it throw ApiException.
 */
package org.velravia.mobilebanking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class Pkcs7PaddingTest {
    private final Digest padding = new Pkcs7Padding();

    @Test
    public void padsTheLastBlockAndReadsThePadCountBack() throws Exception {
        byte[] block = new byte[16];
        block[0] = 'a';
        block[1] = 'b';
        block[2] = 'c';

        // Three data bytes leave 16 - 3 = 13 free bytes, so the returned count and each pad byte
        // are 13.
        assertEquals(13, padding.finalizeBlockAt(block, 3));
        for (int i = 3; i < 16; i++) {
            assertEquals(13, block[i]);
        }
        assertEquals(13, padding.finalizeBlock(block));
    }

    @Test
    public void refusesABlockWhosePadBytesDisagree() {
        byte[] block = new byte[16];
        padding.finalizeBlockAt(block, 12);
        // Padding from offset 12 fills bytes 12 to 15 with 4, so setting byte 13 to 9 breaks the
        // run of equal pad bytes.
        block[13] = 9;

        assertThrows(ApiException.class, () -> padding.finalizeBlock(block));
    }

    @Test
    public void refusesAPadCountOfZero() {
        assertThrows(ApiException.class, () -> padding.finalizeBlock(new byte[16]));
    }
}
