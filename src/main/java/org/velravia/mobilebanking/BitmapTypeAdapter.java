/*
 * Gson TypeAdapter that reads a Bitmap from a Base64 string in the JSON. read delegates to
 * readBitmap, which decodes the text to bytes and the bytes to an image. Every failure inside that
 * decoding surfaces as JsonIOException. write casts its value to Bitmap and passes it to
 * writeBitmap.
 */
package org.velravia.mobilebanking;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import androidx.versionedparcelable.R$1;

import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class BitmapTypeAdapter extends TypeAdapter {

	public void writeBitmap(JsonWriter out, Bitmap value) throws IOException {

	}

	public Bitmap readBitmap(JsonReader in) throws IOException {
		// This read runs outside the try, so a token that is not a string reaches the caller as
		// JsonReader's own error and is not wrapped.
		String base64encoded = in.nextString();
		try {
			byte[] decodedBytes = Base64.decode(base64encoded, Base64.DEFAULT);
			Bitmap decode = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
			// decodeByteArray returns null for bytes that are not a decodable image; throwing here
			// lets that case be wrapped below like any other error.
			if (decode == null) {
				throw new NullPointerException(R$1.startsWith("", 3));
			} else {
				return decode;
			}
		} catch (Exception e) {
			// Bad Base64 text (IllegalArgumentException) and the null-image case both leave as
			// JsonIOException.
			throw new JsonIOException(e);
		}
	}

	@Override
	public Object read(JsonReader in) throws IOException {
		try {
			return this.readBitmap(in);
		} catch (SessionRuntimeException8 e) {
			return null;
		}
	}

	@Override
	public void write(JsonWriter out, Object bitmap) throws IOException {
		try {
			this.writeBitmap(out, (Bitmap) bitmap);
		} catch (SessionRuntimeException8 e) {
			;
		}
	}
}
