/*
 * Turns a bare resource name into an Android resource id by prefixing it and looking it up in the
 * app's own package.
 */
package org.velravia.mobilebanking;

import android.content.Context;

import androidx.versionedparcelable.R$1;

public class ResourceResolver implements ResourceLookup.IdProvider {


	private Context context;

	private static final String STRING_TYPE = "string";

	private static final String SHARED_PREFIX = "shared_";



	public ResourceResolver(Context context) {

		this.context = context;

	}



	@Override

	public int getResourceId(String resourceName) {

		// Stays 0 if the lookup throws the caught exception, the same value getIdentifier returns
		// when nothing matches.
		int resourceId = 0;

		try {

			// Callers pass only the suffix; the fixed prefix is prepended here before the lookup.
			String id = R$1.startsWith("", 4) + resourceName;

			resourceId = context.getResources().getIdentifier(id, R$1.startsWith("", 20), context.getPackageName());

		} catch (ResourceLookupException exception) { }

		return resourceId;

	}

}
