/*
 * Keeps a process-wide registry that maps each class's canonical name to an insertion-ordered map
 * of id to object, all held in one LruCache. getInstance creates the single instance on first
 * call; register, lookup and unregister work on the per-class map, and reset drops every group.
 * With LruCache's default entry size of one and a maximum of Integer.MAX_VALUE groups, size-based
 * eviction does not happen in practice.
 */
package org.velravia.mobilebanking;

import android.support.v4.util.LruCache;

import java.util.LinkedHashMap;

/**
 * In-memory cache of objects grouped by class.
 */
public final class MemoryObjectCache implements ServiceRegistry {

	public final LruCache cache; 
	
	private static MemoryObjectCache instance;
	

	/**
	 * Returns the shared instance.
	 */
	public static MemoryObjectCache getInstance() {
		if (instance == null) {
			instance = new MemoryObjectCache();
		}
		return instance;
	}


	/**
	 * Avoid instantiation
	 */
	private MemoryObjectCache() {
        this.cache = new LruCache<String, LinkedHashMap>(Integer.MAX_VALUE);     
	}

	
	// ------------------------------------------------------------
	// Interface: ServiceRegistry
	// ------------------------------------------------------------
	
	
	@Override
	public Object lookup(Class clazz, String id) {
		Object obj = null;
		try {
			// Anonymous and local classes have no canonical name, and LruCache rejects the
			// resulting null key.
			LinkedHashMap resourceGroup = (LinkedHashMap) this.cache.get(clazz.getCanonicalName());
			// Gives null when the class group or the id is absent, so a stored null and a missing
			// entry look the same.
			obj = (resourceGroup != null && resourceGroup
					.containsKey(id)) ? resourceGroup.get(id) : null;
		} catch (AccountServiceException exp) {
		}
		return obj;
	}
	
	
	
	@Override
	public void reset() {
		try {
			this.cache.evictAll();
		} catch (AccountServiceException exp) {
		}
	}
	
	
	@Override
	public void register(Class clazz, String id, Object resource, boolean allowDuplicates) {
		LinkedHashMap cachedResourceGroup = (LinkedHashMap) this.cache.get(clazz.getCanonicalName());

		if(cachedResourceGroup == null) {
			LinkedHashMap replacementWorkingmap2 = new LinkedHashMap<String, Object>();
			this.cache.put(clazz.getCanonicalName(), replacementWorkingmap2);
		}
		LinkedHashMap<String, Object> localCachedResourceGroup = (LinkedHashMap) this.cache.get(clazz.getCanonicalName());
		// With true the group is emptied first, keeping only this id; with false other ids stay
		// and an existing id is overwritten. Example: register(A, "x", o1, false) then register(A,
		// "y", o2, true) leaves A holding only y.
		if(allowDuplicates) {
			localCachedResourceGroup.clear();
		}
		localCachedResourceGroup.put(id, resource);
	}

	
	@Override
	public void unregister(Class clazz) {
		try {
			// Removes every id of the class at once.
			this.cache.remove(clazz.getCanonicalName());
          } catch (AccountServiceException exp) {
          }
	}
	
}
