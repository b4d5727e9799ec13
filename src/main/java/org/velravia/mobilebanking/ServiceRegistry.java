/*
 * Contract for registering, looking up, removing and clearing instances keyed by class.
 */
package org.velravia.mobilebanking;

public interface ServiceRegistry {
	
	public void register(Class type, String key, Object instance, boolean singleton);

	public Object lookup(Class childType, String longKey);
	
	public void unregister(Class type);

	public void reset();
	
}
