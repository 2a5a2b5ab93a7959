// Bukkit stand-in written for this project: an ItemStack is kept as its type and amount.
package org.bukkit.configuration;

import java.util.*;
import org.bukkit.*;
import org.bukkit.inventory.*;

@SuppressWarnings("unchecked")
public class ConfigurationSection {
	protected Map<String, Object> map;

	public ConfigurationSection() { this(new LinkedHashMap<>()); }
	public ConfigurationSection(Map<String, Object> map) { this.map = map; }

	public Object get(String path) {
		Object o = map;
		for (String key : path.split("\\.")) o = o instanceof Map ? ((Map<String, Object>) o).get(key) : null;
		return o;
	}
	private <T> T get(String path, Class<T> type, T def) { return type.isInstance(get(path)) ? type.cast(get(path)) : def; }
	public void set(String path, Object value) {
		if (value instanceof ItemStack) {
			ConfigurationSection item = new ConfigurationSection();
			item.set("type", ((ItemStack) value).getType().name());
			item.set("amount", ((ItemStack) value).getAmount());
			value = item.map;
		}
		int dot = path.lastIndexOf('.');
		String parent = path.substring(0, Math.max(dot, 0));
		if (dot > 0 && !isConfigurationSection(parent)) {
			if (value == null) return;
			set(parent, new LinkedHashMap<String, Object>());
		}
		Map<String, Object> m = dot > 0 ? (Map<String, Object>) get(parent) : map;
		if (value == null) m.remove(path.substring(dot + 1)); else m.put(path.substring(dot + 1), value);
	}
	public Set<String> getKeys(boolean deep) {
		Set<String> keys = new LinkedHashSet<>();
		for (String key : map.keySet()) {
			keys.add(key);
			if (deep && isConfigurationSection(key)) for (String sub : getConfigurationSection(key).getKeys(true)) keys.add(key + "." + sub);
		}
		return keys;
	}
	/**
	 * The flag is ignored and there are no defaults, so this is true only when a value is stored
	 * at the path.
	 */
	public boolean contains(String path, boolean ignoreDefault) { return get(path) != null; }
	public boolean isConfigurationSection(String path) { return get(path) instanceof Map; }
	public ConfigurationSection getConfigurationSection(String path) { return isConfigurationSection(path) ? new ConfigurationSection((Map<String, Object>) get(path)) : null; }
	public String getString(String path) { return getString(path, null); }
	public String getString(String path, String def) { return get(path) != null ? String.valueOf(get(path)) : def; }
	public int getInt(String path) { return getInt(path, 0); }
	public int getInt(String path, int def) { return get(path, Number.class, def).intValue(); }
	public double getDouble(String path) { return get(path, Number.class, 0).doubleValue(); }
	public boolean getBoolean(String path) { return getBoolean(path, false); }
	public boolean getBoolean(String path, boolean def) { return get(path, Boolean.class, def); }
	public List<?> getList(String path) { return get(path, List.class, null); }
	public List<String> getStringList(String path) {
		List<String> list = new ArrayList<>();
		// Every element, maps and null included, becomes text via String.valueOf, where Bukkit
		// keeps only strings and primitive values.
		for (Object o : get(path, List.class, list)) list.add(String.valueOf(o));
		return list;
	}
	public ItemStack getItemStack(String path) {
		ConfigurationSection item = getConfigurationSection(path);
		return item == null ? null : new ItemStack(Material.valueOf(item.getString("type")), item.getInt("amount"));
	}
}
