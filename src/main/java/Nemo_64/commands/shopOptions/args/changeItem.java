/*
 * Lets a player change the item a shop sells. Air and any material on the config's banned-items
 * list are refused with a message. Otherwise the stack is stored under the shop's item key and the
 * shops file is saved. When generate-items is enabled, the shop is reloaded through util and
 * passed to GenerateItem.changeItem.
 */
package Nemo_64.commands.shopOptions.args;

import Nemo_64.classes.item.GenerateItem;
import Nemo_64.classes.util;
import Nemo_64.principal.main;

import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class changeItem {
    public changeItem(ItemStack item, Player player, String id, main plugin){

        if(!item.getType().equals(Material.AIR)){

            // The material's enum name, such as DIAMOND_SWORD, is compared exactly against each
            // banned-items entry, so entries must match that name and case.
            String itemType = String.valueOf(item.getType());
            List<String> bannedMaterials = (List<String>) plugin.getConfig().getList("banned-items");
            boolean banned = false;

            for(String materialType : bannedMaterials){
                if(itemType.equals(materialType)){
                    // The shown name is looked up in the messages under items.<MATERIAL> and
                    // replaces %item% in the error text.
                    String objectName = plugin.getMessages().getString("items." + itemType);

                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getMessages().getString("error.cant-sell-that").replaceAll("%item%", objectName)));
                    banned = true;
                    break;
                }
            }

            if(!banned) {
                // Setting the amount to one on the passed stack means the stored item is a single
                // unit, however many the player held.
                item.setAmount(1);
                plugin.getShops().set("shops." + id + ".item", item);
                plugin.saveShops();

                player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getMessages().getString("complete-action.edit-shop")));
            }

            if(plugin.getConfig().getBoolean("generate-items")){
                util shopUtil = new util(plugin);
                new GenerateItem().changeItem(shopUtil.fromEditeShopToShop(shopUtil.getShop(id)));
            }

        }else{
            player.sendMessage(ChatColor.translateAlternateColorCodes('&',plugin.getMessages().getString("cancell-action.cant-sell-air")));
        }
    }
}
