package org.velravia.mobilebanking;

/**
 * An object that can return an identifier.
 */
public interface Identifiable {
	String getIdentifier();
}
