package Nemo_64.classes.shop;

import org.bukkit.Location;
import org.bukkit.inventory.ItemStack;

// A shop being created: no id yet, and its owner is the creator.
public class createShop extends shop {

	private boolean lWithChat;

	public createShop(String uuid, Location chest, ItemStack item) {
		super(null, uuid, chest.getWorld().getName(), (int) chest.getX(), (int) chest.getY(), (int) chest.getZ(), item, 0);
	}

	public String getUUID() { return getOwner(); }
	public boolean islWithChat() { return lWithChat; }

}
