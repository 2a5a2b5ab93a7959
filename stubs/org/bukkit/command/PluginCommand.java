// Bukkit stand-in written for this project.
package org.bukkit.command;

public class PluginCommand extends Command {
	/**
	 * Null until set, unlike Bukkit, where it starts as the owning plugin.
	 */
	private CommandExecutor executor;

	public PluginCommand(String usage) { super(usage); }
	public void setExecutor(CommandExecutor executor) { this.executor = executor; }
	public CommandExecutor getExecutor() { return executor; }
}
