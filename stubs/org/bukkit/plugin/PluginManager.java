// Bukkit stand-in written for this project.
package org.bukkit.plugin;

import java.lang.reflect.*;
import java.util.*;
import org.bukkit.event.*;
import org.bukkit.plugin.java.*;

public class PluginManager {
	private final List<Listener> listeners = new ArrayList<>();

	public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }
	public void disablePlugin(JavaPlugin plugin) {
		plugin.setEnabled(false);
		// Drops every plugin's listeners, unlike Bukkit, which removes only this plugin's.
		listeners.clear();
	}
	public void callEvent(Object event) throws Exception {
		for (Listener l : new ArrayList<>(listeners)) for (Method m : l.getClass().getMethods())
			if (m.isAnnotationPresent(EventHandler.class) && m.getParameterTypes()[0].isInstance(event)) m.invoke(l, event);
	}
}
