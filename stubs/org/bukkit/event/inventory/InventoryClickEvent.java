// Bukkit stand-in written for this project.
package org.bukkit.event.inventory;

import org.bukkit.entity.*;
import org.bukkit.inventory.*;

/**
 * Unlike Bukkit's, this event extends no Event class.
 */
public class InventoryClickEvent {
	private final InventoryView view;
	private final Player who;
	private final int slot;
	private boolean cancelled;

	public InventoryClickEvent(InventoryView view, Player who, int slot) { this.view = view; this.who = who; this.slot = slot; }
	public Player getWhoClicked() { return who; }
	public InventoryView getView() { return view; }
	public int getRawSlot() { return slot; }
	public boolean isCancelled() { return cancelled; }
	public void setCancelled(boolean cancel) { cancelled = cancel; }
}
