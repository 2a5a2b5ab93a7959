/*
 * Collects the non-empty items from the first n slots of an inventory, optionally clearing each
 * slot it takes.
 */
package Nemo_64.shops.sell.admin;

import Nemo_64.principal.main;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class sell {

	private main main;

	public sell(main main) {
		this.main = main;
	}

	/**
	 * n must not exceed the inventory size; the returned array keeps slot order and may be empty.
	 */
	public ItemStack[] getContents(Inventory inventory, boolean remove, int n) {
		List<ItemStack> contents = new ArrayList<ItemStack>();
		for(int i = 0; i < n; i++) {
			ItemStack item = inventory.getItem(i);
			if(item == null || item.getType() == Material.AIR) continue;
			contents.add(item);
			if(remove) inventory.setItem(i, null);
		}
		return contents.toArray(new ItemStack[0]);
	}

}
