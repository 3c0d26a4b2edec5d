package com.galnoren.elements.gameworld;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the items a round waits for; it is blocked while anything is held. Items are matched by
 * identity, since a pirate's hash changes with its field.
 */
public class Lock {
	private List<Object> items = new ArrayList<Object>();

	public void addItem(Object item) {
		items.add(item);
	}

	public void removeItem(Object item) {
		for (int i = 0; i < items.size(); i++) {
			// Uses == rather than equals, so an item whose hash has changed is still found. Only
			// the first match is removed, so an item added twice needs two removals; an absent
			// item is ignored.
			if (items.get(i) == item) {
				items.remove(i);
				return;
			}
		}
	}

	public boolean isBlocked() {
		return !items.isEmpty();
	}
}
