// Bukkit stand-in written for this project.
package org.bukkit.block;

public class Chest extends BlockState {
	public Chest(Block block) { super(block); }
}
