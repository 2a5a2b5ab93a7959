// Bukkit stand-in written for this project.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.configuration.*;
import org.bukkit.configuration.file.*;
import org.bukkit.plugin.*;

public class JavaPlugin {
	private File dataFolder;
	private PluginDescriptionFile description;
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private FileConfiguration config;
	private boolean enabled;

	public void init(File dataFolder, ConfigurationSection yml) {
		this.dataFolder = dataFolder;
		description = new PluginDescriptionFile(yml.getString("version"));
		for (String c : yml.getConfigurationSection("commands").getKeys(false)) commands.put(c.toLowerCase(), new PluginCommand(yml.getString("commands." + c + ".usage")));
	}
	public void onEnable() {}
	public void onDisable() {}
	public boolean isEnabled() { return enabled; }
	public void setEnabled(boolean enabled) {
		if (this.enabled == enabled) return;
		this.enabled = enabled;
		if (enabled) onEnable(); else onDisable();
	}
	public Server getServer() { return Bukkit.getServer(); }
	public File getDataFolder() { return dataFolder; }
	public PluginDescriptionFile getDescription() { return description; }
	public PluginCommand getCommand(String name) { return commands.get(name.toLowerCase()); }
	public FileConfiguration getConfig() {
		if (config == null) reloadConfig();
		return config;
	}
	/**
	 * Reads only the file on disk; Bukkit also adds the bundled config.yml as defaults.
	 */
	public void reloadConfig() { config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml")); }
	public void saveDefaultConfig() { saveResource("config.yml", false); }
	public InputStream getResource(String name) { return getClass().getClassLoader().getResourceAsStream(name); }
	public void saveResource(String name, boolean replace) {
		File file = new File(dataFolder, name);
		dataFolder.mkdirs();
		// An existing file is skipped silently; Bukkit logs a warning.
		if (replace || !file.exists()) try {
			Files.copy(getResource(name), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
