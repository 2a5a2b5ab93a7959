// Bukkit stand-in written for this project.
package org.bukkit.entity;

import org.bukkit.*;
import org.bukkit.inventory.*;

public class Item extends Entity {
	private ItemStack item;

	public Item(Location location, ItemStack item) { super(EntityType.DROPPED_ITEM, location); this.item = item; }
	public void setItemStack(ItemStack item) { this.item = item; }
	/**
	 * The delay is discarded.
	 */
	public void setPickupDelay(int ticks) {}
	public String toString() { return "item " + item.getType() + " at " + getLocation() + " " + getName(); }
}
