// Bukkit stand-in written for this project.
package org.bukkit.command;

import org.bukkit.*;

public class ConsoleCommandSender implements CommandSender {
	public void sendMessage(String message) { System.out.println("[console] " + ChatColor.stripColor(message)); }
	public boolean hasPermission(String permission) { return true; }
}
