// Bukkit stand-in written for this project.
package org.bukkit.block;

public class Sign extends BlockState {
	private final String[] lines;

	public Sign(Block block) { super(block); lines = block.lines.clone(); }
	public void setLine(int i, String line) { lines[i] = line; }
	/**
	 * Returns true even when the block is no longer a sign.
	 */
	public boolean update() { block.lines = lines.clone(); return true; }
}
