/*
 * Handles the admin command that wipes every shop. start deletes only when the third argument is
 * "accept"; with fewer than three arguments it sends a warning, and any other third argument does
 * nothing. Deletion first removes all display items. Then, for each stored shop, it clears a block
 * next to the shop, plays the configured sound and particles, and drops the shop's entry. Finally
 * it clears the whole shops section and saves the file.
 */
package Nemo_64.commands.easyshops.args.admin;

import Nemo_64.classes.item.GenerateItem;
import Nemo_64.principal.main;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.Chest;
import org.bukkit.command.CommandSender;

public class clearShops {
	
	private CommandSender sender;
	private main main;
	private String[] args;
	
	public clearShops(main main, CommandSender sender, String[] args) {
		this.main = main;
		this.sender = sender;
		this.args = args;
	}
	
	public void start() {
		
		if(args.length >= 3) {
			if(args[2].equalsIgnoreCase("accept")) {
				
				GenerateItem generateItem = new GenerateItem();
				generateItem.removeAllItems(main);
				
				deleteAllShops();
				
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', main.getMessages().getString("commands.easyShops.admin.clearShops.completed")));
		
			}
		}else {
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', main.getMessages().getString("commands.easyShops.admin.clearShops.warning")));
		}
		
	}
	
	private void deleteAllShops() {
		
		// When the shops section is missing there is nothing to delete or save.
		if(!main.getShops().contains("shops", true)) return;
		
		/* Sounds */
		
		int pitch = main.getConfig().getInt("souds-and-particles.sounds.delete-shop.pitch", 1);
		int volume = main.getConfig().getInt("souds-and-particles.sounds.delete-shop.volume", 100);
		
		String sound = main.getConfig().getString("souds-and-particles.sounds.delete-shop.sound", "ENTITY_GENERIC_EXPLODE");
		
		ArrayList<String> soundNames = new ArrayList<String>();
		
		for(Sound soundValue : Sound.values()) {
			soundNames.add(String.valueOf(soundValue));
		}
		
		// Unknown names fall back to the default, because Sound.valueOf below throws
		// IllegalArgumentException for any name that is not in the enum.
		if(!soundNames.contains(sound)) {
			sound = "ENTITY_GENERIC_EXPLODE";
		}
		
		/* Particles */
		
		int amount = main.getConfig().getInt("souds-and-particles.particles.shop-delete.amount", 20);
		
		String particle = main.getConfig().getString("souds-and-particles.particles.shop-delete.particle", "EXPLOSION_NORMAL");
		
		ArrayList<String> particleNames = new ArrayList<String>();
		
		for(Particle particleValue : Particle.values()) {
			particleNames.add(String.valueOf(particleValue));
		}
		
		// The same fallback as for sounds, guarding Particle.valueOf.
		if(!particleNames.contains(particle)) {
			particle = "EXPLOSION_NORMAL";
		}
		
		for(String key : main.getShops().getConfigurationSection("shops").getKeys(false)) {
			
			int x = main.getShops().getInt("shops." + key + ".x");
			int y = main.getShops().getInt("shops." + key + ".y");
			int z = main.getShops().getInt("shops." + key + ".z");
			
			World world = Bukkit.getWorld(main.getShops().getString("shops." + key + ".world"));
			
			Location l = new Location(world, x, y, z);
			Location chestLocation = l.clone();
			
			Block block = l.getBlock();
			
			// Shops whose block is no longer a chest are skipped with no effects; their entries
			// are still removed when the whole section is cleared below.
			if(!(block.getState() instanceof Chest)) {
				continue;
			}
			
			org.bukkit.block.data.type.Chest chest = (org.bukkit.block.data.type.Chest) block.getBlockData();
			// Steps one block out along the chest's facing, e.g. a chest at x=10 facing EAST
			// clears x=11; any other facing leaves l on the chest block itself.
			BlockFace face = chest.getFacing();
			if(face.equals(BlockFace.EAST)) {
				l.setX(l.getX()+1);
			}else if(face.equals(BlockFace.WEST)) {
				l.setX(l.getX()-1);
			}else if(face.equals(BlockFace.NORTH)) {
				l.setZ(l.getZ()-1);
			}else if(face.equals(BlockFace.SOUTH)) {
				l.setZ(l.getZ()+1);
			}
			
			l.getBlock().setType(Material.AIR);
			
			/* Sounds */
			
			if(main.getConfig().getBoolean("souds-and-particles.sounds.delete-shop.display", true)) {
				chestLocation.getWorld().playSound(chestLocation, Sound.valueOf(sound), volume, pitch);
			}
			
			/* Particles */
			
			if(main.getConfig().getBoolean("souds-and-particles.particles.shop-delete.display", true)) {
				chestLocation.getWorld().spawnParticle(Particle.valueOf(particle), chestLocation, amount);
			}
			
			main.getShops().set("shops." + key, null);
			
		}
		
		// Removes any leftover keys, including those of skipped shops, before the file is saved.
		main.getShops().set("shops", null);
		
		main.saveShops();
		
	}
}
