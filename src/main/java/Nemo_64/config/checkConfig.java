/*
 * Compares a loaded YAML file with the copy bundled in the plugin jar and fills in absent keys;
 * subclasses choose another file by overriding start and calling check.
 */
package Nemo_64.config;

import Nemo_64.principal.main;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

// Adds each key of the plugin's default file that the loaded one lacks, and names it on the console.
public class checkConfig {

	protected main main;

	public checkConfig(main main) {
		this.main = main;
	}

	public void start() {
		check("config.yml", main.getConfig());
	}

	protected void check(String name, FileConfiguration file) {

		FileConfiguration defaults = YamlConfiguration.loadConfiguration(new InputStreamReader(main.getResource(name), StandardCharsets.UTF_8));
		boolean added = false;

		// getKeys(true) walks nested paths; sections are skipped so only leaf values are copied,
		// and contains(key, true) ignores defaults, so only keys in the file itself count.
		for(String key : defaults.getKeys(true)) {
			if(defaults.isConfigurationSection(key) || file.contains(key, true)) continue;
			file.set(key, defaults.get(key));
			Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&4[&aEasyShops&4]&eAdded missing key " + key + " to " + name));
			added = true;
		}

		// The file is rewritten only when a key was added.
		if(!added) return;
		try {
			file.save(new File(main.getDataFolder(), name));
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

}
