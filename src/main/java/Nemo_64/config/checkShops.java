/*
 * Removes from shops.yml each shop whose world is not loaded or whose stored block is no longer a
 * chest, then saves the file once.
 */
package Nemo_64.config;

import Nemo_64.principal.main;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.configuration.ConfigurationSection;

public class checkShops {

	private main main;

	public checkShops(main main) {
		this.main = main;
	}

	public void start() {

		ConfigurationSection shops = main.getShops().getConfigurationSection("shops");
		if(shops == null) return;

		for(String key : shops.getKeys(false)) {
			World world = Bukkit.getWorld(shops.getString(key + ".world"));
			if(world == null || world.getBlockAt(shops.getInt(key + ".x"), shops.getInt(key + ".y"), shops.getInt(key + ".z")).getType() != Material.CHEST) {
				// Setting a key to null deletes that shop's whole section.
				shops.set(key, null);
			}
		}

		main.saveShops();

	}

}
