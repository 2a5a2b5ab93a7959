// Bukkit stand-in written for this project.
package org.bukkit.block;

public class BlockState {
	protected final Block block;

	public BlockState(Block block) { this.block = block; }
	public boolean update() { return true; }
}
