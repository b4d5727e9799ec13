/*
 * A tree node with an optional namespace, a local name, and either a text value or a list of
 * children, built from a qualified name of the form prefix:local. The value and children setters
 * keep the two apart: setting one clears the other. matches compares this node with an Account,
 * using the same name, value and children accessors, and recurses into the children pairwise.
 */
package org.velravia.mobilebanking;

import android.text.TextUtils;

import java.util.ArrayList;

public class AttributeNode<T extends Account> {
  public String namespace = null;
  public String localName = null;
  public String value = null;
  public ArrayList<T> children = null;

  public AttributeNode() {}

  public AttributeNode(String name) {
    String[] splitName = splitQualifiedName(name);
    setLocalName(splitName[1]);
    this.value = null;
    this.children = null;
    setNamespace(splitName[0]);
  }

  public AttributeNode(String name, ArrayList<T> children) {
    String[] splitName = splitQualifiedName(name);
    setLocalName(splitName[1]);
    this.value = null;
    this.children = children;
    setNamespace(splitName[0]);
  }

  public AttributeNode(String name, String value) {
    String[] splitName = splitQualifiedName(name);
    setLocalName(splitName[1]);
    this.value = value;
    this.children = null;
    setNamespace(splitName[0]);
  }

  /**
   * Returns {prefix, local}: "ns:item" gives {"ns","item"}, "item" gives {null,"item"}, and null
   * or blank gives {null,null}; the split runs on every colon, so "a:b:c" gives three parts and
   * the constructors take "a" and "b".
   */
  public String[] splitQualifiedName(String qName) {
    if (qName != null && !TextUtils.isEmpty(qName.trim())) {
      if (qName.contains(":")) {
        return qName.split(":");
      }
      return new String[]{null, qName};
    }

    return new String[]{null, null};
  }

  public String getValue() {
    return value;
  }

  public void setValue(String newValue) {
    try {
      value = newValue;
      children = null;
    } catch (ValidationFailureException2 e) {

    }
  }

  public String getNamespace() {
    return namespace;
  }

  public void setNamespace(String namespace) {
    try {
      // A blank prefix, such as the empty first part of ":item", is stored as null, so it reads
      // back as null rather than as blank text.
      if (namespace != null && TextUtils.isEmpty(namespace.trim())) {
        this.namespace = null;
      } else {
        this.namespace = namespace;
      }
    } catch (ValidationFailureException2 e) {

    }
  }

  public String getLocalName() {
    return localName;
  }

  public void setLocalName(String localName) {
    try {
      this.localName = localName;
    } catch (ValidationFailureException2 e) {

    }
  }

  public ArrayList<Account> getChildren() {
    return (ArrayList<Account>) (Object) children;
  }

  public void setChildren(ArrayList<Account> children) {
    try {
      this.children = (ArrayList<T>) (Object) children;
      value = null;
    } catch (ValidationFailureException2 e) {

    }
  }

  public boolean hasValue() {
    return value != null;
  }

  public boolean hasChildren() {
    try {
      if (children != null) {
        return true;
      }
    } catch (ValidationFailureException2 e) {

    }
    return false;
  }

  public boolean matches(Account account) {
    // A null local name or null value on the account acts as a wildcard, but whether a value is
    // present and whether children are present must agree exactly.
    if (account != null && (account.getLocalName() == null || account.getLocalName().equals(getLocalName())) && account.hasChildren() == hasChildren() && account.hasValue() == hasValue()
        && (account.getValue() == null || account.getValue().equals(getValue()))) {

      if (hasChildren()) {
        // Children are compared by position, so two equal-sized lists holding the same nodes in a
        // different order do not match.
        if (getChildren().size() != account.getChildren().size()) {
          return false;
        }

        for (int i = 0; i < getChildren().size(); i++) {
          if (!(getChildren().get(i).matches((Account) account.getChildren().get(i)))) {
            return false;
          }
        }
      }

     // A leaf node that passed the checks above matches with no further comparison.
     return true;
    }

    return false;
  }
}
