// Bukkit stand-in written for this project.
package org.bukkit.command;

public class Command {
	private final String usage;

	public Command(String usage) { this.usage = usage; }
	public String getUsage() { return usage; }
}
