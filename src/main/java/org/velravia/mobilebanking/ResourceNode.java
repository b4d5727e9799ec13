/*
 * Tree node implementing SessionStateListener that keeps its title, description, key and children
 * in an AttributeNode delegate, and its enabled flag in its own public field. The constructors
 * only choose which AttributeNode constructor to call. Accessors forward to the delegate and
 * swallow StateException, returning null or false when it is thrown. findDescendant recurses
 * through each child's own findDescendant, so any Account can sit in the tree.
 */
package org.velravia.mobilebanking;

import java.util.ArrayList;

public class ResourceNode implements SessionStateListener {

    public AttributeNode<SessionStateListener> delegate;

    /**
     * Backs isEnabled and setEnabled only; the delegate never sees this flag.
     */
    public boolean selected;

    public ResourceNode() {
        delegate = new AttributeNode<>();
    }

    public ResourceNode(String name) {
        delegate = new AttributeNode<>(name);
    }

    public ResourceNode(String name, String description) {
        delegate = new AttributeNode<>(name, description);
    }

    public ResourceNode(String name, ArrayList<SessionStateListener> children) {
        delegate = new AttributeNode<>(name, children);
    }

    @Override
    public String getTitle() {
        String title = null;
        try {
            // The title is read from the delegate's namespace, while setTitle writes the
            // delegate's value.
            title = delegate.getNamespace();
        } catch (StateException e) {
        }
        return title;
    }

    @Override
    public String getDescription() {
        String desc = null;
        try {
            // The description is read from the delegate's value, while setDescription writes the
            // delegate's namespace.
            desc = delegate.getValue();
        } catch (StateException e) {
        }
        return desc;
    }

    @Override
    public void setDescription(String description) {
        try {
            delegate.setNamespace(description);
        } catch (StateException e) {
        }
    }

    @Override
    public void setTitle(String title) {
        try {
            delegate.setValue(title);
        } catch (StateException e) {
        }
    }

    @Override
    public String getKey() {
        String title = null;
        try {
            title = delegate.getLocalName();
        } catch (StateException e) {
        }
        return title;
    }

    @Override
    public boolean isEnabled() {
        return selected;
    }

    @Override
    public boolean isEnabled2() {
        boolean ret = false;
        try {
            // True when the delegate reports a value; false also when it throws StateException.
            ret = delegate.hasValue();
        } catch (StateException e) {
        }
        return ret;
    }

    @Override
    public void setIdentifier(String key) {
        try {
            delegate.setLocalName(key);
        } catch (StateException e) {
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        try {
            selected = enabled;
        } catch (StateException e) {
        }
    }

    @Override
    public boolean hasChildren() {
        try {
            return delegate.hasChildren();
        } catch (StateException e) {
        }
        // Reached only when the delegate throws, reporting no children.
        return false;
    }

    @Override
    public ArrayList<Account> getChildren() {
        ArrayList<Account> children = null;
        try {
            children = delegate.getChildren();
        } catch (StateException e) {
        }
        return children;
    }

    @Override
    public void setChildren(ArrayList<Account> children) {
        try {
            delegate.setChildren(children);
        } catch (StateException e) {
        }
    }

    /**
     * Depth-first search for the node with the given key, starting at this node.
     */
    @Override
    public Account findDescendant(String key) {
        // Preorder search: this node first, then each child subtree in list order, and the first
        // match wins. Example: root A has children B and C, B has child D with key "x", and C also
        // has key "x"; the search returns D, because B's subtree is finished before C is checked.
        if (this.getKey().equals(key)) {
            return this;
        }

        if (this.hasChildren()) {
            for (int i = 0; i < this.getChildren().size(); i++) {
                Account node = this.getChildren().get(i).findDescendant(key);
                if (node != null) {
                    return node;
                }
            }
        }

        return null;
    }

    @Override
    public boolean accepts(Account node) {
        // Rejects every node, whatever is passed.
        return false;
    }
}
