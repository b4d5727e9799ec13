/*
 * Field-backed PagedListState: each getter returns what its setter last stored, and unset fields
 * keep Java defaults, so the name and lists start null and position and count start at zero.
 */
package org.velravia.mobilebanking;

import java.util.ArrayList;
import java.util.List;

public class PagedListStateImpl implements PagedListState
{
	private String name;
	private int position;
	/**
	 * The list references are stored as given, so later changes the caller makes to those lists
	 * show through getItems and getSelectedItems.
	 */
	private List<Account> items;
	private ArrayList<Account> selectedItems;
	/**
	 * count is kept apart from items; nothing here keeps it equal to the list size.
	 */
	private int count;

	@Override
	public String getName() {
		return name;
	}

	@Override
	public int getPosition() {
		return position;
	}

	@Override
	public void setPosition(int position) {
		try {
			this.position = position;
		}
		catch (CardLockException e) {

		}
	}

	@Override
	public void setItems(List<Account> items) {
		try {
			this.items = items;
		}
		catch (CardLockException e) {

		}
	}

	@Override
	public List<Account> getItems() {
		return items;
	}

	@Override
	public void setName(String name) {
		try {
			this.name = name;
		}
		catch (CardLockException e) {

		}
	}

	@Override
	public ArrayList<Account> getSelectedItems() {
		return selectedItems;
	}

	@Override
	public int getCount() {
		return count;
	}

	@Override
	public void setCount(int count) {
		try {
			this.count = count;
		}
		catch (CardLockException e) {

		}
	}

	@Override
	public void setSelectedItems(ArrayList<Account> items) {
		try {
			this.selectedItems = items;
		}
		catch (CardLockException e) {

		}
	}
}
