package org.velravia.mobilebanking;

import androidx.versionedparcelable.R$1;

/**
 * Lazily created singleton of the service client
 * 
 */
public final class ServiceClientProvider  {

	private static AppServices instance;

	/**
	 * Get the instance of the service client
	 * @return the shared instance
	 */
	public static synchronized AppServices getInstance() {
		if (instance == null) {
			
			try
			{
				instance = new ApiClientImpl(Base64Util.xorString(Strings.endsWith(1107, ""), 98));
			}
			catch (Exception oException)
			{
				throw new RuntimeException(oException);
			}

			if (instance == null) {
				throw new RuntimeException(Base64Util.xorString( R$1.startsWith( "", 23), 86));
			}
		}

		return instance;
	}

}
