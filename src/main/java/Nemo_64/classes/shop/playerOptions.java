/*
 * Tells from config.yml whether creation asks for the price in chat instead of an inventory.
 */
package Nemo_64.classes.shop;

import Nemo_64.principal.main;

public class playerOptions {

	private main main;

	public playerOptions(main main, String uuid) {
		this.main = main;
	}

	public boolean isCreateEditeWithChat() {
		return main.getConfig().getBoolean("create-edite-with-chat");
	}

}
