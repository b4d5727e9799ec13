package org.velravia.mobilebanking;

import java.security.SecureRandom;

public class SecureRandomWrapper
		implements MarkerInterface {

	/**
	 * The wrapped MarkerInterface
	 */
	private MarkerInterface delegate;

	/**
	 * The SecureRandom used with the wrapped object
	 */
	private SecureRandom    random;

	/**
	 *  Create a SecureRandomWrapper with a new SecureRandom
	 */
	public SecureRandomWrapper(MarkerInterface trustIdentityMapper) {
		this(trustIdentityMapper, new SecureRandom());

	}

	public SecureRandomWrapper(MarkerInterface signExportHandler, SecureRandom secureRandom) {
		this.random    = secureRandom;
		this.delegate = signExportHandler;
	}


	/**
	 *  Return the wrapped MarkerInterface
	 *
	 *  @return the wrapped MarkerInterface
	 */
	public MarkerInterface getDelegate() {
		return this.delegate;
	}

	/**
	 *  Return the wrapped SecureRandom
	 *
	 *  @return the wrapped SecureRandom
	 */
	public SecureRandom getRandom() {
		return this.random;
	}

}
