/*
 * Data holder for a shop's id, owner UUID, world name, block coordinates, sold item and price;
 * createShop and editShop extend it for the two sessions, and the only setters are for the price
 * and the price-entry flag.
 */
package Nemo_64.classes.shop;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.inventory.ItemStack;

// A shop as shops.yml stores it; while it is created or edited, also whether a price is being typed.
public class shop {

	private String id, owner, world;
	private int x, y, z;
	private ItemStack item;
	private double price;
	/**
	 * isSaveClick sets this when the price slot is clicked.
	 */
	private boolean settingPrice;

	public shop(String id, String owner, String world, int x, int y, int z, ItemStack item, double price) {
		this.id = id;
		this.owner = owner;
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
		this.item = item;
		this.price = price;
	}

	public String getId() { return id; }
	public String getOwner() { return owner; }
	public String getWorld() { return world; }
	public int getX() { return x; }
	public int getY() { return y; }
	public int getZ() { return z; }
	public ItemStack getItem() { return item; }
	public double getPrice() { return price; }
	public void setPrice(double price) { this.price = price; }
	public boolean isSettingPrice() { return settingPrice; }
	public void setSettingPrice(boolean settingPrice) { this.settingPrice = settingPrice; }

	/**
	 * Returns a new Location each call, so clickInvC's add(0.5, 1, 0.5) leaves the shop's own
	 * position untouched.
	 */
	public Location getLocation() {
		return new Location(Bukkit.getWorld(world), x, y, z);
	}

}
