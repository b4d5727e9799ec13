/*
 * Converts binary data to and from Base64 text with android.util.Base64. Encoding yields one
 * unbroken line. Decoding a string reports malformed input as an IOException, while decoding bytes
 * lets IllegalArgumentException through.
 */
package org.velravia.mobilebanking;

import android.util.Base64;

import java.io.IOException;

/**
 * Base64 of images and other binary data sent as text, over android.util.Base64.
 */
public final class Base64Codec {

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public static byte[] decode(String encoded) throws IOException {
        try {
            return Base64.decode(encoded, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            throw new IOException(e);
        }
    }

    public static byte[] decode(byte[] encoded) {
        return Base64.decode(encoded, Base64.DEFAULT);
    }
}
