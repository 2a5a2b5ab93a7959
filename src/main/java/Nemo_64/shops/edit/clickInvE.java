/*
 * Finishes an edit session when the save slot of the edit inventory is clicked: the price is
 * written back, the sign is redrawn, effects play and the session is dropped.
 */
package Nemo_64.shops.edit;

import Nemo_64.classes.shop.editShop;
import Nemo_64.classes.util;
import Nemo_64.principal.main;
import Nemo_64.shops.create.clickInvC;
import Nemo_64.shops.setSign.setSign;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class clickInvE implements Listener {

	private main main;

	public clickInvE(main main) {
		this.main = main;
	}

	@EventHandler
	public void click(InventoryClickEvent e) {

		Player player = (Player) e.getWhoClicked();
		String uuid = player.getUniqueId().toString();
		editShop shopInfo = main.editeShopList.get(uuid);

		// Shares the create listener's check, so slot 4 starts chat price entry and slot 8 saves.
		if(!clickInvC.isSaveClick(main, e, "edit-shop", shopInfo)) return;

		util utility = new util(main);
		// Edit mode writes only the price, leaving owner, world, coordinates and item as stored.
		utility.saveShop(shopInfo, "edit");
		new setSign(shopInfo, main).updateSign();
		utility.playSound("create-edite-shop", "ENTITY_PLAYER_LEVELUP", shopInfo.getLocation());
		utility.createParticles("shop-created-edited", "VILLAGER_HAPPY", shopInfo.getLocation().add(0.5, 1, 0.5));
		player.sendMessage(ChatColor.translateAlternateColorCodes('&', main.getMessages().getString("complete-action.edit-shop")));
		main.editeShopList.remove(uuid);
		player.closeInventory();

	}

}
