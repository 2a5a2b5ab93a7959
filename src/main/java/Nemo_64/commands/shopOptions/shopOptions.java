/*
 * Loads every stored shop to find the one at the player's target block, then dispatches edit,
 * changeItem or delete on its id. Edit stores the loaded editShop in editeShopList under the
 * player's UUID before opening the edit inventory, where the click listener picks it up.
 */
package Nemo_64.commands.shopOptions;

import Nemo_64.classes.shop.editShop;
import Nemo_64.classes.util;
import Nemo_64.commands.shopOptions.args.changeItem;
import Nemo_64.commands.shopOptions.args.delete;
import Nemo_64.principal.main;
import Nemo_64.shops.edit.invE;

import org.bukkit.ChatColor;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;

// Acts on the shop whose chest the player looks at: its own, or any shop for ops.
public class shopOptions implements CommandExecutor {

	private main main;

	public shopOptions(main main) {
		this.main = main;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

		// Exactly one argument and a player sender are required; otherwise Bukkit shows the usage
		// text.
		if(args.length != 1 || !(sender instanceof Player)) return false;

		Player player = (Player) sender;
		String uuid = player.getUniqueId().toString();
		Block block = player.getTargetBlock(null, 5);
		editShop found = null;

		ConfigurationSection shops = main.getShops().getConfigurationSection("shops");
		// Each key is loaded in full; when several shops match, the last one iterated wins.
		if(shops != null) for(String key : shops.getKeys(false)) {
			editShop shopInfo = new util(main).getShop(key);
			if(shopInfo.getLocation().getBlock().equals(block) && (player.isOp() || shopInfo.getOwner().equals(uuid))) found = shopInfo;
		}

		// A null id covers both no shop at that block and a shop the player may not use; both give
		// the same no-shop message.
		String id = found == null ? null : found.getUUID();
		if(id == null) {
			player.sendMessage(ChatColor.translateAlternateColorCodes('&', main.getMessages().getString("error.no-shop")));
		}else if(args[0].equalsIgnoreCase("edit")) {
			found.setEditorUUID(uuid);
			main.editeShopList.put(uuid, found);
			new invE(main).openInv(id, player.getName());
		}else if(args[0].equalsIgnoreCase("changeItem")) {
			new changeItem(player.getInventory().getItemInMainHand().clone(), player, id, main);
		}else if(args[0].equalsIgnoreCase("delete")) {
			new delete(player, id, main);
		}else {
			return false;
		}
		return true;

	}

}
