// Bukkit stand-in written for this project.
package org.bukkit.block.data;

import org.bukkit.block.*;

public class BlockData {
	private BlockFace facing;

	public BlockFace getFacing() { return facing; }
	public void setFacing(BlockFace facing) { this.facing = facing; }
}
