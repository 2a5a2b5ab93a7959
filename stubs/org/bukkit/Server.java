// Bukkit stand-in written for this project: the console server (see the README).
package org.bukkit;

import java.io.*;
import java.nio.charset.*;
import java.util.*;
import net.milkbowl.vault.economy.*;
import org.bukkit.block.*;
import org.bukkit.command.*;
import org.bukkit.configuration.file.*;
import org.bukkit.entity.*;
import org.bukkit.event.inventory.*;
import org.bukkit.event.player.*;
import org.bukkit.inventory.*;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.*;

/**
 * Bukkit's Server is an interface; this class also loads the plugin named in plugin.yml, enables
 * it, and turns console lines into joins, clicks and chat.
 */
public class Server {
	final World world = new World("world");
	final Map<String, Player> players = new LinkedHashMap<>();
	final CommandSender console = new ConsoleCommandSender();
	private final PluginManager pluginManager = new PluginManager();
	private final ServicesManager servicesManager = new ServicesManager();
	public final JavaPlugin plugin;

	// Enables the plugin in <root>/plugins/<name>, with an economy as Vault gives.
	public Server(File root) throws Exception {
		Bukkit.server = this;
		YamlConfiguration yml = YamlConfiguration.loadConfiguration(new InputStreamReader(getClass().getResourceAsStream("/plugin.yml"), StandardCharsets.UTF_8));
		plugin = (JavaPlugin) Class.forName(yml.getString("main")).getDeclaredConstructor().newInstance();
		plugin.init(new File(root, "plugins/" + yml.getString("name")), yml);
		servicesManager.register(Economy.class, new Economy() {});
		plugin.setEnabled(true);
	}

	public List<World> getWorlds() { return Collections.singletonList(world); }
	public PluginManager getPluginManager() { return pluginManager; }
	public ServicesManager getServicesManager() { return servicesManager; }

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File(args.length > 0 ? args[0] : "target/server"));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null; ) {
			try {
				if (!server.run(line)) return;
			} catch (Exception e) {
				System.out.println("error: " + e);
			}
		}
		server.run("stop");
	}

	// Runs one console line; false once the server stops.
	public boolean run(String line) throws Exception {
		String[] a = line.trim().split(" +");
		Player p = players.get(a.length > 1 ? a[1] : "");
		switch (a[0]) {
		case "join": players.put(a[1], new Player(a[1], line.endsWith(" op"), new Location(world, 0.5, 64, 0.5))); break;
		case "perm": p.permissions.add(a[2].toLowerCase()); break;
		case "chest":
			Block b = world.getBlockAt(n(a[1]), n(a[2]), n(a[3]));
			b.setType(Material.CHEST);
			b.facing = BlockFace.valueOf(a[4]);
			break;
		case "hold": p.getInventory().setItem(0, new ItemStack(Material.valueOf(a[2]), a.length > 3 ? n(a[3]) : 1)); break;
		case "look": p.target = world.getBlockAt(n(a[2]), n(a[3]), n(a[4])); break;
		case "chat": chat(a[1], line.trim().split(" +", 3)[2]); break;
		case "click": click(p, n(a[2])); break;
		case "open": p.openInventory(new Inventory(n(a[2]), ChatColor.translateAlternateColorCodes('&', line.trim().split(" +", 4)[3]))); break;
		case "put": p.getOpenInventory().getTopInventory().setItem(n(a[2]), new ItemStack(Material.valueOf(a[3]), n(a[4]))); break;
		case "show":
			for (Block block : world.blocks.values()) if (block.getType() != Material.AIR) System.out.println(ChatColor.stripColor("block " + block));
			world.entities.forEach(System.out::println);
			players.values().forEach(player -> System.out.println(ChatColor.stripColor(player.toString())));
			break;
		case "stop": pluginManager.disablePlugin(plugin); return false;
		default: System.out.println("unknown: " + line);
		}
		return true;
	}

	private static int n(String number) { return Integer.parseInt(number); }

	private void chat(String name, String text) throws Exception {
		CommandSender sender = name.equals("console") ? console : players.get(name);
		String[] words = text.substring(1).split(" +");
		PluginCommand command = plugin.getCommand(words[0]);
		if (!text.startsWith("/")) {
			PlayerChatEvent e = new PlayerChatEvent((Player) sender, text);
			pluginManager.callEvent(e);
			// Uncancelled chat is only printed here; no player's message list receives it, unlike
			// Bukkit, which broadcasts it to players.
			if (!e.isCancelled()) System.out.println("<" + name + "> " + text);
		} else if (command == null || !plugin.isEnabled()) sender.sendMessage("Unknown command");
		else if (!command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length))) sender.sendMessage(command.getUsage().replace("<command>", words[0]));
	}

	// A click that no listener cancels takes the item into the player's inventory.
	private void click(Player p, int slot) throws Exception {
		InventoryView view = p.getOpenInventory();
		if (view == null) return;
		InventoryClickEvent e = new InventoryClickEvent(view, p, slot);
		pluginManager.callEvent(e);
		ItemStack item = view.getTopInventory().getItem(slot);
		if (!e.isCancelled() && item != null) {
			view.getTopInventory().setItem(slot, null);
			p.getInventory().addItem(item);
		}
	}
}
