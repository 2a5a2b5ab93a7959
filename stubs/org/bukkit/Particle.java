// Bukkit stand-in written for this project.
package org.bukkit;

public enum Particle { VILLAGER_HAPPY, EXPLOSION_NORMAL }
