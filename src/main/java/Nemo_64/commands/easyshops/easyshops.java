/*
 * Handles the easyshops command: admin subcommands go to reload or clearShops after a permission
 * check, and create starts a shop session for a player looking at a chest. Creation checks the
 * target block, the held item and the banned-items list, stores a createShop under the player's
 * UUID, then asks for the price in chat or opens the creation inventory.
 */
package Nemo_64.commands.easyshops;

import Nemo_64.classes.shop.createShop;
import Nemo_64.classes.shop.playerOptions;
import Nemo_64.commands.easyshops.args.admin.clearShops;
import Nemo_64.commands.easyshops.args.admin.reload;
import Nemo_64.principal.main;
import Nemo_64.shops.create.invC;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class easyshops implements CommandExecutor {

	private main main;

	public easyshops(main main) {
		this.main = main;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

		// Admin needs at least two arguments; returning false makes Bukkit show the command's
		// usage text.
		if(args.length >= 2 && args[0].equalsIgnoreCase("admin")) {

			if(!sender.hasPermission("easyShops.admin")) {
				sender.sendMessage(message("error.no-permission"));
			}else if(args[1].equalsIgnoreCase("reload")) {
				new reload(main, sender).start();
			}else if(args[1].equalsIgnoreCase("clearShops")) {
				new clearShops(main, sender, args).start();
			}else {
				return false;
			}
			return true;

		}

		// Any other argument form, or a console sender, returns false and so gets the usage text.
		if(args.length != 1 || !args[0].equalsIgnoreCase("create") || !(sender instanceof Player)) return false;

		Player player = (Player) sender;
		String uuid = player.getUniqueId().toString();
		// A null set means only air is seen through; the target is at most 5 blocks away.
		Block block = player.getTargetBlock(null, 5);
		ItemStack item = player.getInventory().getItemInMainHand().clone();

		if(block.getType() != Material.CHEST) {
			player.sendMessage(message("error.not-a-chest"));
		}else if(item.getType() == Material.AIR) {
			player.sendMessage(message("cancell-action.cant-sell-air"));
		}else if(main.getConfig().getStringList("banned-items").contains(item.getType().name())) {
			player.sendMessage(message("error.cant-sell-that").replaceAll("%item%", main.getMessages().getString("items." + item.getType().name())));
		}else {
			// The shop stores a single item; the clone above leaves the player's stack unchanged.
			item.setAmount(1);
			main.createShopList.put(uuid, new createShop(uuid, block.getLocation(), item));
			if(new playerOptions(main, uuid).isCreateEditeWithChat()) {
				player.sendMessage(message("others.write-price"));
			}else {
				new invC(main).openInv(uuid);
			}
		}
		return true;

	}

	private String message(String key) {
		return ChatColor.translateAlternateColorCodes('&', main.getMessages().getString(key));
	}

}
