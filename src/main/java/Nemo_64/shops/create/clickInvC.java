/*
 * Finishes a create session when the save slot of the creation inventory is clicked: the session
 * becomes a stored shop with a new id, is written to shops.yml, and gets effects, a sign and a
 * display item. isSaveClick is shared with the edit listener, which passes its own inventory name
 * and session.
 */
package Nemo_64.shops.create;

import Nemo_64.classes.item.GenerateItem;
import Nemo_64.classes.shop.shop;
import Nemo_64.classes.util;
import Nemo_64.principal.main;
import Nemo_64.shops.setSign.setSign;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class clickInvC implements Listener {

	private main main;

	public clickInvC(main main) {
		this.main = main;
	}

	@EventHandler
	public void click(InventoryClickEvent e) {

		Player player = (Player) e.getWhoClicked();
		String uuid = player.getUniqueId().toString();

		// The map is only read here, so a click on the price slot keeps the session alive.
		if(!isSaveClick(main, e, "create-shop", main.createShopList.get(uuid))) return;

		util utility = new util(main);
		shop shopInfo = utility.fromCreateShopToShop(main.createShopList.remove(uuid));
		utility.saveShop(shopInfo, "create");
		utility.playSound("create-edite-shop", "ENTITY_PLAYER_LEVELUP", shopInfo.getLocation());
		utility.createParticles("shop-created-edited", "VILLAGER_HAPPY", shopInfo.getLocation().add(0.5, 1, 0.5));
		new setSign(shopInfo, main).updateSign();
		new GenerateItem().summonItem(shopInfo);
		player.closeInventory();

	}

	// Cancels clicks in inventory-name.<name>; slot 4 asks for the price, slot 8 gives true.
	public static boolean isSaveClick(main main, InventoryClickEvent e, String name, shop session) {

		if(!e.getView().getTitle().equals(ChatColor.translateAlternateColorCodes('&', main.getMessages().getString("inventory-name." + name)))) return false;
		e.setCancelled(true);
		// The click is cancelled before the session check, so items stay in place even without a
		// session.
		if(session == null) return false;

		if(e.getRawSlot() == 4) {
			session.setSettingPrice(true);
			e.getWhoClicked().closeInventory();
			e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&', main.getMessages().getString("others.write-price")));
		}

		return e.getRawSlot() == 8;

	}

}
