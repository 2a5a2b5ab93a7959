// Bukkit stand-in written for this project.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.charset.*;
import java.util.*;
import org.yaml.snakeyaml.*;

public class YamlConfiguration extends FileConfiguration {
	public static YamlConfiguration loadConfiguration(Reader reader) {
		YamlConfiguration config = new YamlConfiguration();
		config.map = Optional.ofNullable(new Yaml().<Map<String, Object>>load(reader)).orElse(config.map);
		return config;
	}
	public static YamlConfiguration loadConfiguration(File file) {
		// Malformed YAML throws here, where Bukkit logs it and returns an empty configuration.
		try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
			return loadConfiguration(reader);
		} catch (IOException e) {
			return new YamlConfiguration();
		}
	}
}
