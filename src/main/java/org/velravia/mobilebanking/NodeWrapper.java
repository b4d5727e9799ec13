/*
 * Account implementation that forwards property calls to an AttributeNode and turns a
 * ReminderException into a default result. Strings and children default to null, booleans to
 * false, and setters do nothing. findNode does its own work instead: it walks the tree depth-first
 * through Account.findNode on each child, so trees mixing Account implementations can be searched.
 * The constructors decide how the delegate starts: empty, named, named with a value, or named with
 * a child list.
 */
package org.velravia.mobilebanking;

import java.util.ArrayList;

public class NodeWrapper implements Account
{
  /**
   * Public and reassignable. Every method reads it at call time, so replacing it swaps the node's
   * whole state.
   */
  public AttributeNode<Account> delegate;

  public NodeWrapper()
  {
    this.delegate = new AttributeNode<>();
  }

  public NodeWrapper(String name)
  {
    this.delegate = new AttributeNode<>(name);
  }

  public NodeWrapper(String name, String value)
  {
    this.delegate = new AttributeNode<>(name, value);
  }

  public NodeWrapper(String name, ArrayList<Account> children)
  {
    this.delegate = new AttributeNode<>(name, children);
  }

  @Override
  public String getNamespace()
  {
    try
    {
      String result = this.delegate.getNamespace();
      return result;
    }
    catch (ReminderException ignored)
    {
    }
    return null;
  }

  @Override
  public String getValue()
  {
    try
    {
      String result = this.delegate.getValue();
      return result;
    }
    catch (ReminderException ignored)
    {
    }
    return null;
  }

  @Override
  public void setNamespace(String namespace)
  {
    try
    {
      // Setter failures are swallowed, so a throwing delegate leaves the old value and the caller
      // gets no signal.
      this.delegate.setNamespace(namespace);
      return;
    }
    catch (ReminderException ignored)
    {
    }
  }

  @Override
  public boolean hasChildren()
  {
    try
    {
      boolean result = this.delegate.hasChildren();
      return result;
    }
    catch (ReminderException ignored)
    {
    }
    return false;
  }

  @Override
  public void setValue(String value)
  {
    try
    {
      this.delegate.setValue(value);
      return;
    }
    catch (ReminderException ignored)
    {
    }
  }

  @Override
  public boolean hasValue()
  {
    try
    {
      boolean result = this.delegate.hasValue();
      return result;
    }
    catch (ReminderException ignored)
    {
    }
    return false;
  }

  @Override
  public String getLocalName()
  {
    try
    {
      String result = this.delegate.getLocalName();
      return result;
    }
    catch (ReminderException ignored)
    {
    }
    return null;
  }

  @Override
  public void setChildren(ArrayList<Account> children)
  {
    try
    {
      this.delegate.setChildren(children);
      return;
    }
    catch (ReminderException ignored)
    {
    }
  }

  @Override
  public ArrayList<Account> getChildren()
  {
    try
    {
      ArrayList<Account> children = this.delegate.getChildren();
      return children;
    }
    catch (ReminderException ignored)
    {
    }
    return null;
  }

  @Override
  public void setLocalName(String localName)
  {
    try
    {
      this.delegate.setLocalName(localName);
      return;
    }
    catch (ReminderException ignored)
    {
    }
  }

  // Depth-first search for this node or a descendant with the given local name
  @Override
  public Account findNode(String localName)
  {
    try
    {
      // The node itself is checked before any descendant. For example, searching "b" in a(b, c(b))
      // returns the first child b.
      if (getLocalName().equals(localName))
        return this;
      if (!hasChildren())
        return null;
      // Children are searched in list order and the first non-null hit wins, which yields the
      // earliest match in pre-order.
      for (int i = 0; i < getChildren().size(); i++)
      {
        Account found = ((Account)getChildren().get(i)).findNode(localName);
        if (found != null)
          return found;
      }
    }
    catch (ReminderException ignored)
    {
    }
    // Reached when no descendant matches, or when a ReminderException escapes the search.
    return null;
  }

  @Override
  public boolean matches(Account other)
  {
    try
    {
      // The comparison is left entirely to the delegate; the exception path answers false.
      boolean result = this.delegate.matches(other);
      return result;
    }
    catch (ReminderException ignored)
    {
    }
    return false;
  }
}
