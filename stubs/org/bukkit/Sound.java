// Bukkit stand-in written for this project.
package org.bukkit;

public enum Sound { ENTITY_PLAYER_LEVELUP, ENTITY_GENERIC_EXPLODE }
