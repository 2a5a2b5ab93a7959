/*
 * Manages floating display items that show each shop's product above its block. summonItem drops a
 * motionless item one block above the centre of the shop block and tags it with the custom name
 * held in the name field. The other methods find display items by that same tag, so the tag must
 * not change between spawning and lookup. changeItem and removeItem act only on the first tagged
 * item within 0.5 blocks of the spawn point. removeAllItems clears tagged items in every loaded
 * world, and summonAllItems spawns one per shop stored in the shops file.
 */
package Nemo_64.classes.item;

import Nemo_64.classes.shop.shop;
import Nemo_64.classes.util;
import Nemo_64.principal.main;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.Vector;

public class GenerateItem {

	
	String name = "/*/*/*/*/*/*/*/*/*/*/*/*/*/*/*/*/*/*/";
	
	public void changeItem(shop shopInfo) {
		
		World world = Bukkit.getWorld(shopInfo.getWorld());
		Location shopLocation = new Location(world, shopInfo.getX(), shopInfo.getY(), shopInfo.getZ()).add(0.5, 1, 0.5);
		
		for(Entity e : world.getEntities()) {
			
			if(e.getType() != EntityType.DROPPED_ITEM) continue;
			
			Item i = (Item) e;
			
			if(!i.getName().equals(name)) {
				continue;
			}
			
			Location itemLocation = i.getLocation();
			
			// This matches the (0.5, 1, 0.5) spawn offset used by summonItem, so an item that has
			// not drifted sits at distance 0.
			if(!(itemLocation.distance(shopLocation) <= 0.5)) {
				continue;
			}
			
			i.setItemStack(new ItemStack(shopInfo.getItem().getType()));
			
			return;
			
		}
		
	}
	
	public void removeItem(shop shopInfo) {
		
		World world = Bukkit.getWorld(shopInfo.getWorld());
		Location shopLocation = new Location(world, shopInfo.getX(), shopInfo.getY(), shopInfo.getZ()).add(0.5, 1, 0.5);
		
		for(Entity e : world.getEntities()) {
			
			if(e.getType() != EntityType.DROPPED_ITEM) continue;
			
			Item i = (Item) e;
			
			if(!i.getName().equals(name)) {
				continue;
			}
			
			Location itemLocation = i.getLocation();
			
			if(!(itemLocation.distance(shopLocation) <= 0.5)) {
				continue;
			}
			
			i.remove();
			
			return;
			
		}
		
	}
	
	public void removeAllItems(main plugin) {
		
		for(World w : plugin.getServer().getWorlds()) {
			
			for(Entity e : w.getEntities()) {
				
				if(e.getType() != EntityType.DROPPED_ITEM) continue;
			
				Item i = (Item) e;
				
				if(!i.getName().equals(name)) continue;
				
				e.remove();
				
			}
			
		}
		
	}
	
	public void summonAllItems(main plugin) {
		
		if(!plugin.getShops().contains("shops", true)) return;
		
		for(String key : plugin.getShops().getConfigurationSection("shops").getKeys(false)) {
			
			util utility = new util(plugin);
			
			shop shopInfo = utility.fromEditeShopToShop(utility.getShop(key));
			
			summonItem(shopInfo);
			
		}
		
	}
	
	public void summonItem(shop shopInfo) {
		
		World world = Bukkit.getWorld(shopInfo.getWorld());
		
		Location pos = new Location(world, shopInfo.getX(), shopInfo.getY(), shopInfo.getZ());
		
		ItemStack item = new ItemStack(shopInfo.getItem().getType());
		Item i = world.dropItem(pos.add(0.5, 1, 0.5), item);
		i.setVelocity(new Vector(0,0,0));
		i.setCustomName(name);
		i.setCustomNameVisible(false);
		// A very large pickup delay keeps players from collecting the display item, and the zero
		// velocity stops it moving when it spawns.
		i.setPickupDelay(32767);
		
	}
	
}
