// Bukkit stand-in written for this project.
package org.bukkit.event;

public interface Listener {}
