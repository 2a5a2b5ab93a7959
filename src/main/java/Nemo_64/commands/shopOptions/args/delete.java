/*
 * Deletes a shop by its id. It removes the generated item, then finds the shop chest from the
 * world and coordinates stored in the shops file. Next it clears the block next to the chest on
 * its facing side. It then removes the shop entry, saves, and plays sound and particles before
 * confirming. If the deleting player is the owner, they are first told how many shops they may
 * still create.
 */
package Nemo_64.commands.shopOptions.args;

import Nemo_64.classes.item.GenerateItem;
import Nemo_64.classes.util;
import Nemo_64.principal.main;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.Chest;
import org.bukkit.entity.Player;
import org.bukkit.permissions.PermissionAttachmentInfo;

public class delete {
    public delete(Player player, String id, main plugin){

        util shopUtil = new util(plugin);
        // This runs first, while the shop entry still exists in the shops file; the entry is
        // cleared further down.
        new GenerateItem().removeItem(shopUtil.fromEditeShopToShop(shopUtil.getShop(id)));

        String world = plugin.getShops().getString("shops." + id + ".world");
        int x = plugin.getShops().getInt("shops." + id + ".x");
        int y = plugin.getShops().getInt("shops." + id + ".y");
        int z = plugin.getShops().getInt("shops." + id + ".z");
        Location l = new Location(Bukkit.getWorld(world), x, y, z);

        Block block = l.getBlock();
        // If the block is not a chest, the method stops here, leaving the shop entry in the file
        // and sending no confirmation.
        if(!(block.getState() instanceof Chest)) return;



        org.bukkit.block.data.type.Chest chest = (org.bukkit.block.data.type.Chest) block.getBlockData();

        // The location moves one block toward the chest's facing side, e.g. a chest at z=10 facing
        // NORTH gives z=9. That block becomes air, and the sound and particles later play at that
        // shifted spot.
        BlockFace face = chest.getFacing();
        if(face.equals(BlockFace.EAST)){
            l.setX(l.getX() + 1);
        }else if(face.equals(BlockFace.WEST)){
            l.setX(l.getX() - 1);
        }else if(face.equals(BlockFace.NORTH)){
            l.setZ(l.getZ() - 1);
        }else if(face.equals(BlockFace.SOUTH)){
            l.setZ(l.getZ() + 1);
        }

        l.getBlock().setType(Material.AIR);

        if(plugin.getShops().getString("shops." + id + ".owner").equals(player.getUniqueId().toString())){
            sendRemainingShops(player, plugin);
        }

        plugin.getShops().set("shops." + id, null);
        plugin.saveShops();

        shopUtil.playSound("delete-shop", "ENTITY_GENERIC_EXPLODE", l.clone());
        shopUtil.createParticles("shop-delete", "EXPLOSION_NORMAL", l.clone());

        player.sendMessage(ChatColor.translateAlternateColorCodes('&',plugin.getMessages().getString("complete-action.delete-shop")));

    }

    /**
     * Reports the highest N among the player's easyShops.maxShops.N permissions minus the shops
     * they own. For example, maxShops.3 and maxShops.5 with 2 shops gives 3. Operators and holders
     * of the unlimited permission get the configured unlimited text instead, and a non-numeric
     * suffix makes parseInt throw.
     */
    private void sendRemainingShops(Player pl, main plugin){
        int shopsCreated = shopsCreated(pl.getUniqueId().toString(), plugin);
        int maxShops = 0;
        ArrayList<String> perms = new ArrayList<String>();
        for(PermissionAttachmentInfo p : pl.getEffectivePermissions()){
            perms.add(p.getPermission());
        }
        boolean unlimited = false;
        String remaining="";

        int maxShopOverAll = 0;
        for(String p : perms){
            if(p.equalsIgnoreCase("easyShops.maxShops.unlimited")){
                unlimited = true;
                break;
            }else if(p.length() > 19 && p.substring(0, 19).equalsIgnoreCase("easyShops.maxShops.")){
                maxShops = Integer.parseInt(p.substring(19));
                if(maxShops > maxShopOverAll) maxShopOverAll = maxShops;
            }

        }
        remaining = String.valueOf(maxShopOverAll-shopsCreated);

        if(pl.isOp() || unlimited) remaining = plugin.getMessages().getString("others.unlimited-shops");

        pl.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getMessages().getString("others.remaining-shops").replaceAll("%remainingShops%", remaining)));


    }

    /**
     * Counts entries under shops whose owner equals the UUID string. Any exception, such as a
     * missing shops section or an entry with no owner, stops the loop and returns the count
     * reached so far.
     */
    private int shopsCreated(String player, main plugin){
        int shops = 0;
        try {
            for(String key : plugin.getShops().getConfigurationSection("shops").getKeys(false)) {
                if (plugin.getShops().getString("shops." + key + ".owner").equals(player)) shops++;
            }
        }
        catch (Exception e){

        }
        return shops;
    }
}
