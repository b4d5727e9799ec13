/*
 * Declares the parts of a parsed node (namespace, local name, text value and child nodes) and a
 * lookup by local name. Its default methods then map a second set of tree-style names onto those
 * abstract members, so an implementation only has to supply the abstract ones. Several defaults
 * share the same storage, so the aliases cannot hold separate data.
 */
package org.velravia.mobilebanking;

import java.util.ArrayList;

/**
 * A node of a parsed XML reply: a qualified name, a text value or child nodes.
 * The tree names (name, id, path, root/leaf, child) stand for the node's members.
 */
public interface Account {
    public String getNamespace();
    public void setNamespace(String namespace);

    public String getLocalName();
    public void setLocalName(String localName);

    public String getValue();
    public void setValue(String value);

    public boolean hasChildren();
    public boolean hasValue();

    public Account findNode(String localName);
    public boolean matches(Account other);

    /**
     * getName and setName read and write the local name, and getId and setId read and write the
     * namespace.
     */
    public default String getName() {
        return getLocalName();
    }
    public default void setName(String nm) {
        setLocalName(nm);
    }

    public default String getId() {
        return getNamespace();
    }
    public default void setId(String id) {
        setNamespace(id);
    }

    public default boolean isRoot() {
        return hasChildren();
    }
    public default boolean isLeaf() {
        return hasValue();
    }

    public default Account findChild(String name) {
        return findNode(name);
    }
    public ArrayList<Account> getChildren();
    public default boolean removeChild(Account child) {
        return matches(child);
    }
    public void setChildren(ArrayList<Account> children);

    /**
     * The path is stored in the node's text value, so setting a path replaces the value, and
     * getValue then returns the path.
     */
    public default void setPath(String path) {
        setValue(path);
    }
    public default String getPath() {
        return getValue();
    }

    /**
     * getField, getChild, findChild and findDescendant all make the same findNode call, so how
     * deep each one searches is decided by the implementation.
     */
    public default Account getField(String name) {
        return findNode(name);
    }

    public default Account getChild(String name) {
        return findNode(name);
    }

    public default Account findDescendant(String name) {
        return findNode(name);
    }

    public default boolean hasText() {
        return hasValue();
    }
}
