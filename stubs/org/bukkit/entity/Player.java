// Bukkit stand-in written for this project.
package org.bukkit.entity;

import java.nio.charset.*;
import java.util.*;
import java.util.stream.*;
import org.bukkit.*;
import org.bukkit.block.*;
import org.bukkit.command.*;
import org.bukkit.inventory.*;
import org.bukkit.permissions.*;

public class Player extends Entity implements CommandSender {
	private final String name;
	private final boolean op;
	public final Set<String> permissions = new HashSet<>();
	public final List<String> messages = new ArrayList<>();
	private final PlayerInventory inventory = new PlayerInventory();
	private InventoryView open;
	public Block target;

	public Player(String name, boolean op, Location location) { super(EntityType.PLAYER, location); this.name = name; this.op = op; }
	public UUID getUniqueId() { return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)); }
	public String getName() { return name; }
	public boolean isOp() { return op; }
	public void sendMessage(String message) { messages.add(message); System.out.println("[" + name + "] " + ChatColor.stripColor(message)); }
	/**
	 * Ops pass every check, even for permissions whose Bukkit default is false.
	 */
	public boolean hasPermission(String permission) { return op || permissions.contains(permission.toLowerCase()); }
	public Set<PermissionAttachmentInfo> getEffectivePermissions() { return permissions.stream().map(PermissionAttachmentInfo::new).collect(Collectors.toSet()); }
	public PlayerInventory getInventory() { return inventory; }
	public InventoryView getOpenInventory() { return open; }
	public InventoryView openInventory(Inventory top) { return open = new InventoryView(top); }
	public void closeInventory() { open = null; }
	/**
	 * Ignores both arguments and gives the block set by the console look line, or else the block
	 * at the player's feet.
	 */
	public Block getTargetBlock(Set<Material> transparent, int maxDistance) { return target != null ? target : getLocation().getBlock(); }
	public String toString() { return "player " + name + " hand " + inventory.getItemInMainHand() + " inventory " + inventory + " open " + (open == null ? "none" : open.getTitle() + " " + open.getTopInventory()); }
}
