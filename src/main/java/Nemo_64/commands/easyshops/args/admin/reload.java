/*
 * Reloads the plugin's configuration, messages, shops and prices in place. Before anything is
 * reset, it closes every online player's view whose colour-stripped title matches one of the
 * configured inventory names. It then clears all five session maps, discarding every in-progress
 * buy, create, delete, edit or sell. After reloading it re-checks the shops and replaces all
 * display items, spawning new ones only when generate-items is true. Last, it validates the config
 * and messages and reports completion.
 */
package Nemo_64.commands.easyshops.args.admin;

import Nemo_64.classes.item.GenerateItem;
import Nemo_64.config.checkConfig;
import Nemo_64.config.checkShops;
import Nemo_64.config.messages.CheckMessges;
import Nemo_64.config.messages.LoadMessages;
import Nemo_64.principal.main;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.InventoryView;

public class reload {

	
	private CommandSender sender;
	private main main;
	
	public reload(main main, CommandSender sender) {
		this.main = main;
		this.sender = sender;
	}
	
	public void start() {
		
		sender.sendMessage(ChatColor.translateAlternateColorCodes('&', main.getMessages().getString("commands.easyShops.admin.reload.reloading")));
		
		for(Player p : Bukkit.getOnlinePlayers()) {
			if(p.getOpenInventory() != null) {
				InventoryView inv = p.getOpenInventory();
				
				List<String>invs = new ArrayList<String>();
				
				// Titles are compared after colour codes are translated and stripped, so
				// formatting never blocks a match; the names come from the messages loaded before
				// this reload.
				for(String key : main.getMessages().getConfigurationSection("inventory-name").getKeys(false)) {
					invs.add(ChatColor.stripColor(ChatColor.translateAlternateColorCodes('&', main.getMessages().getString("inventory-name." + key))));
				}
				
				for(String name : invs) {
					
					if(ChatColor.stripColor(inv.getTitle()).equals(name)) {
						p.closeInventory();
					}
					
				}
				
				
			}
		}
		
		
		main.buyShopList.clear();
		main.createShopList.clear();
		main.deleteShopList.clear();
		main.editeShopList.clear();
		main.sellShopList.clear();
	
		
		main.setToNull();
		main.reloadConfig();
		
		new LoadMessages(main).start();
		
		main.reloadShops();
		main.reloadPrices();
		
		// If the economy cannot be set up the plugin is disabled, but the remaining steps still
		// run.
		if(!main.setupEconomy()) {
			main.getServer().getPluginManager().disablePlugin(main);
		}
		
		new checkShops(main).start();
		
		GenerateItem generateItem = new GenerateItem();
		generateItem.removeAllItems(main);
		
		if(main.getConfig().getBoolean("generate-items")) {
			generateItem.summonAllItems(main);
		}
		
		new checkConfig(main).start();
		new CheckMessges(main).start();
		
		sender.sendMessage(ChatColor.translateAlternateColorCodes('&', main.getMessages().getString("commands.easyShops.admin.reload.completed")));
		
	}
	
}
