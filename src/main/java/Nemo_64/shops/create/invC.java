package Nemo_64.shops.create;

import Nemo_64.principal.main;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

// Slot 0 the item sold, 4 the price, 8 the create button.
public class invC {

	protected main main;

	public invC(main main) {
		this.main = main;
	}

	/**
	 * Needs a create session for uuid and the player online.
	 */
	public void openInv(String uuid) {
		open(Bukkit.getPlayer(UUID.fromString(uuid)), "create-shop", main.createShopList.get(uuid).getItem());
	}

	protected void open(Player player, String name, ItemStack item) {
		// The title comes from the same inventory-name key that isSaveClick compares, which is how
		// clicks are tied to this inventory.
		Inventory inv = Bukkit.createInventory(null, 9, ChatColor.translateAlternateColorCodes('&', main.getMessages().getString("inventory-name." + name)));
		inv.setItem(0, item);
		inv.setItem(4, new ItemStack(Material.GOLD_INGOT));
		inv.setItem(8, new ItemStack(Material.EMERALD));
		player.openInventory(inv);
	}

}
