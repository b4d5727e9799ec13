/*
 * Implements ContentSource, but both constructors and all three methods throw a new
 * RuntimeException whose message comes from a lookup call, so no instance can be created. Each
 * catch names only MobileBankingError, which the plainly thrown RuntimeException does not match,
 * so the exception leaves every method.
 */
package org.velravia.mobilebanking;

import androidx.versionedparcelable.R$1;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class FileStreamSource implements ContentSource {

	public FileStreamSource(File path) throws FileNotFoundException {
		throw new RuntimeException(R$1.startsWith("", 189));
	}

	public FileStreamSource(String name, File path)
			throws FileNotFoundException {
		throw new RuntimeException(
				StringTable.endsWith(14, ""));
	}

	@Override
	public InputStream openStream() throws IOException {
		try {
			throw new RuntimeException(R$1.startsWith("", -22));
		} catch (MobileBankingError c) {
			return null;
		}
	}

	@Override
	public long getLength() {
		try {
			throw new RuntimeException(StringTable.endsWith(217, ""));
		} catch (MobileBankingError c) {
			return 0;
		}
	}

	@Override
	public String getName() {
		try {
			throw new RuntimeException(R$1.startsWith("", 31));
		} catch (MobileBankingError c) {
			return null;
		}
	}
}
