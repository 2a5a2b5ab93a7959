/*
 * Opens the shared shop inventory under the edit-shop title, showing the item read from shops.yml
 * for that id.
 */
package Nemo_64.shops.edit;

import Nemo_64.classes.util;
import Nemo_64.principal.main;
import Nemo_64.shops.create.invC;

import org.bukkit.Bukkit;

public class invE extends invC {

	public invE(main main) {
		super(main);
	}

	public void openInv(String id, String playerName) {
		open(Bukkit.getPlayer(playerName), "edit-shop", new util(main).getShop(id).getItem());
	}

}
