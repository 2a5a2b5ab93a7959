/*
 * Copies the bundled messages.yml into the data folder only when absent, then loads it and hands
 * it to the plugin.
 */
package Nemo_64.config.messages;

import Nemo_64.principal.main;

import java.io.File;

import org.bukkit.configuration.file.YamlConfiguration;

public class LoadMessages {

	private main main;

	public LoadMessages(main main) {
		this.main = main;
	}

	public void start() {
		File file = new File(main.getDataFolder(), "messages.yml");
		if(!file.exists()) main.saveResource("messages.yml", false);
		main.setMessages(YamlConfiguration.loadConfiguration(file));
	}

}
