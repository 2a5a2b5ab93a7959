// Bukkit stand-in written for this project.
package org.bukkit.block;

import org.bukkit.*;
import org.bukkit.block.data.*;
import org.bukkit.block.data.type.*;

public class Block {
	private final World world;
	private final int x, y, z;
	private Material type = Material.AIR;
	public BlockFace facing;
	public String[] lines;

	public Block(World world, int x, int y, int z) { this.world = world; this.x = x; this.y = y; this.z = z; setType(type); }
	public Material getType() { return type; }
	public void setType(Material type) { this.type = type; facing = BlockFace.NORTH; lines = new String[] {"", "", "", ""}; }
	public Location getLocation() { return new Location(world, x, y, z); }
	public Block getRelative(BlockFace face) { return world.getBlockAt(x + face.getModX(), y, z + face.getModZ()); }
	public BlockState getState() { return type == Material.CHEST ? new Chest(this) : type == Material.OAK_WALL_SIGN ? new Sign(this) : new BlockState(this); }
	public BlockData getBlockData() {
		BlockData data = type == Material.CHEST ? new org.bukkit.block.data.type.Chest() : type == Material.OAK_WALL_SIGN ? new WallSign() : new BlockData();
		data.setFacing(facing);
		return data;
	}
	/**
	 * Takes only the facing and keeps the block's type, unlike Bukkit, where setting the data also
	 * sets the type.
	 */
	public void setBlockData(BlockData data) { facing = data.getFacing(); }
	public String toString() { return x + " " + y + " " + z + " " + type + " " + facing + (type == Material.OAK_WALL_SIGN ? " " + String.join("|", lines) : ""); }
}
