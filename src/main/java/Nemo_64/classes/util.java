/*
 * Maps shop objects to shops.yml, where each shop sits under shops.<id> with owner, world, x, y,
 * z, item and price, and plays sounds and particles configured under souds-and-particles in
 * config.yml. A shop gets its random UUID id only when it leaves its create session; getShop and
 * saveShop then use that id as the section key. Effect settings fall back to caller-given enum
 * names and default amounts.
 */
package Nemo_64.classes;

import Nemo_64.classes.shop.createShop;
import Nemo_64.classes.shop.editShop;
import Nemo_64.classes.shop.shop;
import Nemo_64.principal.main;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.configuration.file.FileConfiguration;

public class util {

	private main main;

	public util(main main) {
		this.main = main;
	}

	/**
	 * The owner becomes the creator's UUID and the id a new random UUID, so each saved shop gets
	 * its own section.
	 */
	public shop fromCreateShopToShop(createShop c) {
		return new shop(UUID.randomUUID().toString(), c.getUUID(), c.getWorld(), c.getX(), c.getY(), c.getZ(), c.getItem(), c.getPrice());
	}

	/**
	 * Missing keys give the FileConfiguration defaults: null for the strings and the item, 0 for
	 * the numbers.
	 */
	public editShop getShop(String id) {
		String path = "shops." + id + ".";
		FileConfiguration shops = main.getShops();
		return new editShop(id, shops.getString(path + "owner"), shops.getString(path + "world"), shops.getInt(path + "x"), shops.getInt(path + "y"), shops.getInt(path + "z"), shops.getItemStack(path + "item"), shops.getDouble(path + "price"));
	}

	public shop fromEditeShopToShop(editShop e) {
		return e;
	}

	// Mode "create" writes the whole shop, mode "edit" its price only.
	public void saveShop(shop s, String mode) {
		String path = "shops." + s.getId() + ".";
		FileConfiguration shops = main.getShops();
		if(mode.equals("create")) {
			shops.set(path + "owner", s.getOwner());
			shops.set(path + "world", s.getWorld());
			shops.set(path + "x", s.getX());
			shops.set(path + "y", s.getY());
			shops.set(path + "z", s.getZ());
			shops.set(path + "item", s.getItem());
		}
		shops.set(path + "price", s.getPrice());
		main.saveShops();
	}

	// An unknown name in the config plays the default.
	public void playSound(String key, String defaultSound, Location location) {
		String path = "souds-and-particles.sounds." + key;
		if(!main.getConfig().getBoolean(path + ".display", true)) return;
		Sound sound = value(Sound.class, main.getConfig().getString(path + ".sound", defaultSound), defaultSound);
		// Volume defaults to 100 and pitch to 1 when unset; both are read as integers.
		location.getWorld().playSound(location, sound, main.getConfig().getInt(path + ".volume", 100), main.getConfig().getInt(path + ".pitch", 1));
	}

	public void createParticles(String key, String defaultParticle, Location location) {
		String path = "souds-and-particles.particles." + key;
		if(!main.getConfig().getBoolean(path + ".display", true)) return;
		Particle particle = value(Particle.class, main.getConfig().getString(path + ".particle", defaultParticle), defaultParticle);
		location.getWorld().spawnParticle(particle, location, main.getConfig().getInt(path + ".amount", 20));
	}

	/**
	 * Names are matched exactly, case included; if defaultName is also not a constant, valueOf
	 * throws.
	 */
	private <T extends Enum<T>> T value(Class<T> type, String name, String defaultName) {
		try {
			return Enum.valueOf(type, name);
		} catch (IllegalArgumentException e) {
			return Enum.valueOf(type, defaultName);
		}
	}

}
