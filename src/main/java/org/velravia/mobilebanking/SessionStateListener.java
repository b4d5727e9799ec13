/*
 * Adapts implementers' title, description, key and flag accessors to the Account interface through
 * default methods, so implementers supply only the abstract accessors. The mapping is crossed:
 * setValue writes the title and setNamespace the description, while getValue reads the description
 * and getNamespace the title, so setValue("x") is read back by getNamespace(). hasValue, findNode
 * and matches forward to isEnabled2, findDescendant and accepts.
 */
package org.velravia.mobilebanking;

public interface SessionStateListener extends Account {
	abstract public boolean isEnabled();
	abstract public void setEnabled(boolean flag);

	abstract public String getTitle();
	abstract public void setTitle(String title);
	abstract public String getDescription();
	abstract public void setDescription(String description);
	abstract public String getKey();
	abstract public void setIdentifier(String key);
	abstract public boolean isEnabled2();
	abstract public Account findDescendant(String key);
	abstract public boolean accepts(Account node);

	@Override
	default String getNamespace() {
		return getTitle();
	}

	@Override
	default void setNamespace(String namespace) {
		setDescription(namespace);
	}

	@Override
	default String getValue() {
		return getDescription();
	}

	@Override
	default void setValue(String value) {
		setTitle(value);
	}

	@Override
	default String getLocalName() {
		return getKey();
	}

	@Override
	default void setLocalName(String localName) {
		setIdentifier(localName);
	}

	@Override
	default boolean hasValue() {
		return isEnabled2();
	}

	@Override
	default Account findNode(String localName) {
		return findDescendant(localName);
	}

	@Override
	default boolean matches(Account other) {
		return accepts(other);
	}
}
