// Bukkit stand-in written for this project.
package org.bukkit;

import java.util.*;
import org.bukkit.block.*;
import org.bukkit.entity.*;
import org.bukkit.inventory.*;

public class World {
	private final String name;
	public final Map<String, Block> blocks = new LinkedHashMap<>();
	public final List<Entity> entities = new ArrayList<>();

	public World(String name) { this.name = name; }
	public String getName() { return name; }
	public List<Entity> getEntities() { return new ArrayList<>(entities); }
	/**
	 * A block not yet stored starts as air, so this world has no terrain, unlike a generated
	 * Bukkit world.
	 */
	public Block getBlockAt(int x, int y, int z) { return blocks.computeIfAbsent(x + " " + y + " " + z, k -> new Block(this, x, y, z)); }
	public Item dropItem(Location at, ItemStack item) {
		Item i = new Item(at.clone(), item.clone());
		entities.add(i);
		return i;
	}
	/**
	 * Only prints the sound and place; volume and pitch are ignored.
	 */
	public void playSound(Location at, Sound sound, float volume, float pitch) { System.out.println("sound " + sound + " at " + at); }
	public void spawnParticle(Particle particle, Location at, int count) { System.out.println("particle " + particle + " x" + count + " at " + at); }
}
