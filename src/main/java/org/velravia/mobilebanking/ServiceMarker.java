package org.velravia.mobilebanking;

/**
 * Declares an empty marker interface with no methods to implement.
 */
public interface ServiceMarker {
	
}
