// Bukkit stand-in written for this project.
package org.bukkit.inventory;

import java.util.*;
import org.bukkit.*;

public class PlayerInventory extends Inventory {
	public PlayerInventory() { super(36, "Player"); }

	public ItemStack getItemInMainHand() { return items[0] == null ? new ItemStack(Material.AIR) : items[0]; }
	public HashMap<Integer, ItemStack> addItem(ItemStack... add) {
		HashMap<Integer, ItemStack> left = new HashMap<>();
		for (int n = 0; n < add.length; n++) {
			ItemStack it = add[n].clone();
			// Uses slots in order; Bukkit tops up partial stacks before empty slots.
			for (int i = 0; i < items.length && it.getAmount() > 0; i++) {
				int have = items[i] == null ? 0 : items[i].getType() == it.getType() ? items[i].getAmount() : 64;
				int move = Math.min(64 - have, it.getAmount());
				if (move > 0) {
					items[i] = new ItemStack(it.getType(), have + move);
					it.setAmount(it.getAmount() - move);
				}
			}
			if (it.getAmount() > 0) left.put(n, it);
		}
		return left;
	}
}
