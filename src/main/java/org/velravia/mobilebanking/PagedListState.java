/*
 * Mutable state for a list of Account items: a name, a current position, a count, the items and a
 * selected subset.
 */
package org.velravia.mobilebanking;

import java.util.ArrayList;
import java.util.List;

public interface PagedListState
{
	String getName();
	int getPosition();
	List<Account> getItems();
	ArrayList<Account> getSelectedItems();
	int getCount();
	void setPosition(int index);
	void setCount(int count);
	void setName(String name);
	void setSelectedItems(ArrayList<Account> items);
	void setItems(List<Account> items);
}
