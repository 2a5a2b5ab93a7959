// Bukkit stand-in written for this project.
package org.bukkit.entity;

import org.bukkit.*;
import org.bukkit.util.*;

public class Entity {
	private final EntityType type;
	private final Location location;
	private String customName;

	public Entity(EntityType type, Location location) { this.type = type; this.location = location; }
	public EntityType getType() { return type; }
	public Location getLocation() { return location.clone(); }
	public World getWorld() { return location.getWorld(); }
	public String getName() { return customName != null ? customName : type.name(); }
	public void setCustomName(String name) { customName = name; }
	public void setCustomNameVisible(boolean visible) {}
	/**
	 * Ignored, so entities never move.
	 */
	public void setVelocity(Vector velocity) {}
	public void remove() { getWorld().entities.remove(this); }
}
