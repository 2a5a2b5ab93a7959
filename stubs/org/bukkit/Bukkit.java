// Bukkit stand-in written for this project.
package org.bukkit;

import java.util.*;
import org.bukkit.command.*;
import org.bukkit.entity.*;
import org.bukkit.inventory.*;

public final class Bukkit {
	static Server server;

	public static Server getServer() { return server; }
	public static World getWorld(String name) { return server.world.getName().equals(name) ? server.world : null; }
	public static Collection<? extends Player> getOnlinePlayers() { return server.players.values(); }
	public static CommandSender getConsoleSender() { return server.console; }
	public static Player getPlayer(String name) { return server.players.get(name); }
	public static Player getPlayer(UUID id) {
		for (Player p : server.players.values()) if (p.getUniqueId().equals(id)) return p;
		return null;
	}
	/**
	 * The holder is ignored in this stub, unlike Bukkit, where it becomes the inventory's holder.
	 */
	public static Inventory createInventory(InventoryHolder holder, int size, String title) { return new Inventory(size, title); }
}
