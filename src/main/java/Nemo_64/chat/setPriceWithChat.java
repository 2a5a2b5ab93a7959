/*
 * Listens to chat and uses a player's message as the price for a shop they are creating or
 * editing. The player's playerOptions pick the create path. In chat mode a valid price finishes
 * the shop at once: it is saved, the sound and particles play, the sign is updated, the display
 * item is spawned, and the entry is dropped from main.createShopList. Otherwise the price is taken
 * only while the session is flagged as setting a price, and the creation menu is reopened. Edit
 * sessions in main.editeShopList are handled afterwards in the same way, reopening the edit menu.
 * Handled messages are cancelled so they stay out of public chat, and stringToDouble returns -1
 * for any unusable text.
 */
package Nemo_64.chat;

import Nemo_64.classes.item.GenerateItem;
import Nemo_64.classes.shop.playerOptions;
import Nemo_64.classes.shop.shop;
import Nemo_64.classes.util;
import Nemo_64.principal.main;
import Nemo_64.shops.create.invC;
import Nemo_64.shops.edit.invE;
import Nemo_64.shops.setSign.setSign;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerChatEvent;

public class setPriceWithChat implements Listener{
	
	private main main;
	
	public setPriceWithChat(main main) {
		this.main = main;
	}
	
	@EventHandler
	public void chatEvent(PlayerChatEvent e) {
		
		Player player = e.getPlayer();
		String uuid = player.getUniqueId().toString();
		playerOptions poptions = new playerOptions(main, uuid);
		
		if(poptions.isCreateEditeWithChat()) {
			
			// The entry must exist and belong to this player; in chat mode there is no
			// isSettingPrice check, so any message from a player with an open create session is
			// taken as the price.
			if(main.createShopList.containsKey(uuid) && main.createShopList.get(uuid).getUUID().equals(player.getUniqueId().toString())){
				
				e.setCancelled(true);
				
				double price = this.stringToDouble(e.getMessage());
				
				if(price == -1) {
					
					player.sendMessage(ChatColor.translateAlternateColorCodes('&', main.getMessages().getString("error.change-price").replace("%message%", e.getMessage())));
					
				}else {
					
					main.createShopList.get(uuid).setSettingPrice(false);
					
					main.createShopList.get(uuid).setPrice(price);
					
					
					player.sendMessage(ChatColor.translateAlternateColorCodes('&', main.getMessages().getString("complete-action.change-price").replaceAll("%price%", String.valueOf(price))));
				
					util utility = new util(main);
					shop shopInfo = utility.fromCreateShopToShop(main.createShopList.get(uuid));
					
					utility.saveShop(shopInfo, "create");
					
					utility.playSound("create-edite-shop", "ENTITY_PLAYER_LEVELUP", shopInfo.getLocation().clone());
					utility.createParticles("shop-created-edited", "VILLAGER_HAPPY", shopInfo.getLocation().clone().add(0.5, 1, 0.5));
					
					setSign sign = new setSign(shopInfo, main);
					
					sign.updateSign();
					
					GenerateItem item = new GenerateItem();
					
					item.summonItem(shopInfo);
					
				}
				
				// This runs whether or not the price parsed, so an unusable reply in chat mode
				// still ends the create session after the error message.
				main.createShopList.remove(uuid);
				
				// Returning here skips the edit-session check below; the non-chat create path has
				// no return and falls through to it.
				return;
				
			}
			
		}else {
			
			if(main.createShopList.containsKey(uuid) && main.createShopList.get(uuid).getUUID().equals(player.getUniqueId().toString()) && main.createShopList.get(uuid).isSettingPrice()) {
				
				// When this flag is set the message is neither used nor cancelled, and the edit
				// check below is skipped as well.
				if(main.createShopList.get(uuid).islWithChat()) {
					return;
				}
				
				double price = this.stringToDouble(e.getMessage());
				
				if(price == -1) {
					
					player.sendMessage(ChatColor.translateAlternateColorCodes('&', main.getMessages().getString("error.change-price").replace("%message%", e.getMessage())));
					
				}else {
					
					main.createShopList.get(uuid).setSettingPrice(false);
					
					main.createShopList.get(uuid).setPrice(price);
					
					player.sendMessage(ChatColor.translateAlternateColorCodes('&', main.getMessages().getString("complete-action.change-price").replaceAll("%price%", String.valueOf(price))));
				}
				
				invC invCreate = new invC(main);
				invCreate.openInv(main.createShopList.get(uuid).getUUID());
				
				e.setCancelled(true);
				
			}
			
		}
		
		if(main.editeShopList.containsKey(uuid) && main.editeShopList.get(uuid).getEditorUUID().equals(player.getUniqueId().toString()) && main.editeShopList.get(uuid).isSettingPrice()) {
			
			// Price input is ignored while the same edit session is waiting for an owner change,
			// an added player or the isSetLWithChat flag.
			if(!main.editeShopList.get(uuid).isChangingOwner() && !main.editeShopList.get(uuid).isAddingPlayer() && !main.editeShopList.get(uuid).isSetLWithChat()) {
			
				double price = this.stringToDouble(e.getMessage());
				
				if(price == -1) {
					
					player.sendMessage(ChatColor.translateAlternateColorCodes('&', main.getMessages().getString("error.change-price").replace("%message%", e.getMessage())));
					
				}else {
					
					main.editeShopList.get(uuid).setSettingPrice(false);
					
					main.editeShopList.get(uuid).setPrice(price);
					
					player.sendMessage(ChatColor.translateAlternateColorCodes('&', main.getMessages().getString("complete-action.change-price").replaceAll("%price%", String.valueOf(price))));
				
				}
				
				invE invEdit = new invE(main);
				invEdit.openInv(main.editeShopList.get(uuid).getUUID(), player.getName());
				
				e.setCancelled(true);
			
			}
			
		}
		
	}
	
	/**
	 * Turns every ',' and apostrophe into '.' before parsing, so "2,5" gives 2.5. Unparsable text,
	 * NaN, infinity and negatives all give -1, so -1 is an unambiguous failure value, and zero is
	 * accepted.
	 */
	private double stringToDouble(String string) {
		
		double price = -1;
		
		string = string.replaceAll(",", ".").replaceAll("'", ".");
		
		try {
			
			price = Double.parseDouble(string);
			
		}catch (Exception e) {
			return price;
		}
		
		if(Double.isNaN(price) || Double.isInfinite(price) || price < 0) {
			return -1;
		}
		
		return price;
		
	}
	
}
