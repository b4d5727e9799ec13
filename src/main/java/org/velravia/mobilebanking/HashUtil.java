/*
 * Hashes a string's bytes with a MessageDigest whose algorithm name is resolved once in a static
 * block. Null or empty text returns one shared empty array.
 */
package org.velravia.mobilebanking;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class HashUtil {
	private final MessageDigest digest;
	private static String ALGORITHM;
	private static byte[] EMPTY_BYTES;
	static {
		try {
			EMPTY_BYTES = new byte[0];
			ALGORITHM = Base64Util.xorString(StringDecoder.endsWith(3, ""), 115);
		} catch(HashInitException e) {
		}
	}

	public HashUtil() {
		MessageDigest md = null;

		try {
			md = MessageDigest.getInstance(ALGORITHM);
		} catch(NoSuchAlgorithmException e) {
			// When the algorithm is missing, the error goes to the status listener and digest
			// stays null. In that case hash returns the text's bytes unchanged.
			ServiceClientProvider.getInstance().getStatusListener().onStart(e.toString());
		}

		digest = md;
	}

	public byte[] hash(String text) {
		byte[] hash;
		
		if(text == null || text.length() == 0) {
			hash = EMPTY_BYTES;
		} else {
			// getBytes uses the platform's default charset.
			hash = text.getBytes();
			
			if(digest != null) {
				// A MessageDigest keeps state between calls, so access is locked and the digest is
				// reset before each update.
				synchronized(digest) {
					digest.reset();
					digest.update(hash, 0, hash.length);
					hash = digest.digest();
				}
			}
		}
		
		return hash;
	}
}
