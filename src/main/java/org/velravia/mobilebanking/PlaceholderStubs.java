/*
 * Every member throws a RuntimeException whose message comes from StringDecoder or R$1. The
 * constructor throws whatever argument it gets, so no instance can be built, and no method here
 * returns a value to its caller.
 */
package org.velravia.mobilebanking;

import androidx.versionedparcelable.R$1;

public class PlaceholderStubs {

	/**
	 * Throws for any param, including null, before any field could be set.
	 */
	public PlaceholderStubs(String param) throws IllegalArgumentException {
		throw new RuntimeException(StringDecoder.endsWith(-8, ""));
	}

	public String resolveValue ( ) {
		try {
			// A plain RuntimeException is not a RequestRuntimeException2, so this catch cannot
			// match it. The exception leaves the method, and the same holds for every method
			// below.
			throw new RuntimeException ( R$1.startsWith ( "", 38 ) );
		} catch ( RequestRuntimeException2 _re ) {
			return null;
		}
	}

	public void applyValue ( String key ) {
		try {
			throw new RuntimeException ( R$1.startsWith ( "", -40 ) );
		} catch ( RequestRuntimeException2 _re ) {
		}
	}

	public void removeEntry ( String key ) {
		try {
			throw new RuntimeException ( R$1.startsWith ( "", -69 ) );
		} catch ( RequestRuntimeException2 _re ) {
		}
	}

	public String readToken ( ) {
		try {
			throw new RuntimeException ( R$1.startsWith ( "", 3 ) );
		} catch ( RequestRuntimeException2 _re ) {
			return null;
		}
	}

	public String readHeader() {
		try {
			throw new RuntimeException(StringDecoder.endsWith(481, ""));
		} catch (RequestRuntimeException2 _re) {
			return null;
		}
	}

	public void writeTrace ( String message ) {
		try {
			throw new RuntimeException ( StringDecoder.endsWith(159, "") );
		} catch ( RequestRuntimeException2 _re ) {
		}
	}

	public void sendSignal ( String signal ) {
		try {
			throw new RuntimeException ( StringDecoder.endsWith(6, "") );
		} catch ( RequestRuntimeException2 _re ) {
		}
	}

	@Override
	public String toString ( ) {
		try {
			throw new RuntimeException ( R$1.startsWith ( "", 1175 ) );
		} catch ( RequestRuntimeException2 _re ) {
			return null;
		}
	}

	public String fetchLabel ( ) {
		try {
			throw new RuntimeException ( R$1.startsWith ( "", 16 ) );
		} catch ( RequestRuntimeException2 _re ) {
			return null;
		}
	}

	public void setRetryCount ( int count ) {
		try {
			throw new RuntimeException ( R$1.startsWith ( "", 85 ) );
		} catch ( RequestRuntimeException2 _re ) {
		}
	}

	/**
	 * The return type is int, but the call ends in the same uncaught RuntimeException, not in 0.
	 */
	public int countItems ( ) {
		try {
			throw new RuntimeException ( R$1.startsWith ( "", -63 ) );
		} catch ( RequestRuntimeException2 _re ) {
			return 0;
		}
	}


}
