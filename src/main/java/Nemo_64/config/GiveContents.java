/*
 * Goes through the online players and closes any open inventory whose title matches one of the
 * configured inventory names. Before that, if a player has the sell-everything view open, its
 * contents are given back to that player. Titles are compared after color codes are translated and
 * then stripped, so only the plain text has to match.
 */
package Nemo_64.config;

import Nemo_64.principal.main;
import Nemo_64.shops.sell.admin.sell;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

public class GiveContents {

    public boolean start(main plugin){

        List<String> invs = new ArrayList<String>();
        for (String key : plugin.getMessages().getConfigurationSection("inventory-name").getKeys(false)) {
            invs.add(ChatColor.stripColor(ChatColor.translateAlternateColorCodes('&', plugin.getMessages().getString("inventory-name." + key))));
        }


        for(Player p : Bukkit.getOnlinePlayers()){
            if(p.getOpenInventory() != null){
                InventoryView inv = p.getOpenInventory();
                String title = inv.getTitle();

                if(ChatColor.stripColor(title).equals(ChatColor.stripColor(ChatColor.translateAlternateColorCodes('&', plugin.getMessages().getString("inventory-name.sell-everything"))))) {
                    sell sellShop = new sell(plugin);
                    // The contents are collected before the close below, so items placed in the
                    // view return to the player; true and 18 are passed to sell.getContents
                    // unchanged.
                    addContents(p, sellShop.getContents(inv.getTopInventory(), true, 18));
                }

                for(String name : invs){
                    if(ChatColor.stripColor(title).equals(name)){
                        p.closeInventory();
                    }
                }

            }
        }
      return true;
    }

    public void addContents(Player player, ItemStack[] contents){
        // addItem returns the stacks that did not fit, keyed by argument index. Each non-empty
        // leftover is dropped at the player's location, so a full inventory still loses nothing.
        HashMap<Integer, ItemStack> notAdded = player.getInventory().addItem(contents);
        for(ItemStack i : notAdded.values()){
            if(i != null && i.getType() != Material.AIR) player.getWorld().dropItem(player.getLocation(), i);
        }
    }
}
