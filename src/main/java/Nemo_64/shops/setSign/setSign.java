/*
 * Places or rewrites the oak wall sign in front of a shop chest and fills it from the sign lines
 * in messages.yml with the price.
 */
package Nemo_64.shops.setSign;

import Nemo_64.classes.shop.shop;
import Nemo_64.principal.main;

import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.Sign;
import org.bukkit.block.data.type.Chest;
import org.bukkit.block.data.type.WallSign;

// The sign stands on the block the chest faces, which delete and clearShops clear.
public class setSign {

	private shop shop;
	private main main;

	public setSign(shop shop, main main) {
		this.shop = shop;
		this.main = main;
	}

	public void updateSign() {

		Block chest = shop.getLocation().getBlock();
		// The block must be a chest, else this cast throws ClassCastException.
		BlockFace face = ((Chest) chest.getBlockData()).getFacing();
		Block block = chest.getRelative(face);

		block.setType(Material.OAK_WALL_SIGN);
		WallSign data = (WallSign) block.getBlockData();
		data.setFacing(face);
		block.setBlockData(data);

		Sign sign = (Sign) block.getState();
		List<String> lines = main.getMessages().getStringList("sign");
		// At most four lines are written, as a sign has four; %price% becomes the double's text,
		// so a price of 3 shows as 3.0.
		for(int i = 0; i < lines.size() && i < 4; i++) {
			sign.setLine(i, ChatColor.translateAlternateColorCodes('&', lines.get(i).replaceAll("%price%", String.valueOf(shop.getPrice()))));
		}
		sign.update();

	}

}
