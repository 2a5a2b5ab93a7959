// Bukkit stand-in written for this project.
package org.bukkit.entity;

public enum EntityType { DROPPED_ITEM, PLAYER }
