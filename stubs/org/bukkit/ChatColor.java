// Bukkit stand-in written for this project.
package org.bukkit;

public enum ChatColor {
	RED;

	public String toString() { return "\u00a7c"; }
	/**
	 * Keeps the code letter's case, where Bukkit lowercases it.
	 */
	public static String translateAlternateColorCodes(char alt, String text) { return text.replaceAll(alt + "([0-9a-fk-orA-FK-OR])", "\u00a7$1"); }
	public static String stripColor(String text) { return text.replaceAll("\u00a7.", ""); }
}
