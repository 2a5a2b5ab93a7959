// Bukkit stand-in written for this project.
package org.bukkit.inventory;

import java.util.*;
import org.bukkit.*;

public class Inventory {
	final String title;
	final ItemStack[] items;

	public Inventory(int size, String title) { items = new ItemStack[size]; this.title = title; }
	public ItemStack getItem(int slot) { return items[slot]; }
	/**
	 * Stores the stack itself; Bukkit stores a copy.
	 */
	public void setItem(int slot, ItemStack item) { items[slot] = item == null || item.getType() == Material.AIR ? null : item; }
	public String toString() {
		List<String> s = new ArrayList<>();
		for (int i = 0; i < items.length; i++) if (items[i] != null) s.add(i + ": " + items[i]);
		return s.toString();
	}
}
