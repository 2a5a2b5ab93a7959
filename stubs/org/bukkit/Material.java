// Bukkit stand-in written for this project.
package org.bukkit;

public enum Material { AIR, CHEST, OAK_WALL_SIGN, GOLD_INGOT, EMERALD, DIAMOND, STONE, DIRT, APPLE, BEDROCK, BARRIER }
