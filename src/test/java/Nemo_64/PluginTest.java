/*
 * Runs the plugin end to end on the stub console server: each test feeds script lines such as
 * join, look, hold, chat and click, captures what is printed to System.out, and checks that text
 * and the YAML files under the temporary plugin folder. Script constants build on each other: ALEX
 * opens a creation session, SHOP saves a shop priced 3, TWO adds a second shop and a second
 * player.
 */
package Nemo_64;

import static org.junit.jupiter.api.Assertions.*;

import Nemo_64.config.UpdateChecker;
import com.sun.net.httpserver.HttpServer;
import java.io.*;
import java.net.*;
import java.nio.file.*;
import org.bukkit.*;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

// Drives the console server of stubs/ and reads what it printed and the plugin's files.
class PluginTest {
	/**
	 * Read by the HTTP handler on each request, so a test can change the reported version before
	 * running.
	 */
	static String version = "2.0";
	@TempDir Path root;
	/**
	 * Shared by the run calls of one test; a new Server is built only when none exists or its
	 * plugin is disabled.
	 */
	Server server;

	// https goes to a local HTTP server answering the version.
	@BeforeAll
	static void updateServer() throws IOException {
		HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		http.createContext("/", x -> {
			x.sendResponseHeaders(200, 0);
			x.getResponseBody().write(version.getBytes());
			x.close();
		});
		http.start();
		// The factory can be set only once per JVM, hence @BeforeAll; null for other protocols
		// keeps Java's default handlers.
		URL.setURLStreamHandlerFactory(p -> !p.equals("https") ? null : new URLStreamHandler() {
			protected URLConnection openConnection(URL u) throws IOException {
				// Keeps the path of the https URL, so any update URL is answered by the local
				// server.
				return new URL("http://127.0.0.1:" + http.getAddress().getPort() + u.getFile()).openConnection();
			}
		});
	}

	String run(String lines) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// The finally block restores System.out even when a line throws, so JUnit's own output is
		// not captured.
		System.setOut(new PrintStream(printed, true));
		try {
			// A new Server on the same root sees the files the previous one wrote.
			if (server == null || !server.plugin.isEnabled()) server = new Server(root.toFile());
			for (String line : lines.split("\n")) server.run(line);
		} finally {
			System.setOut(out);
		}
		return printed.toString();
	}

	static void has(String out, String... parts) {
		for (String part : parts) assertTrue(out.contains(part), out);
	}

	Path file(String name) { return root.resolve("plugins/EasyShops/" + name); }
	String read(String name) throws IOException { return new String(Files.readAllBytes(file(name))); }
	void write(String name, String text) throws IOException { Files.write(Files.createDirectories(file("")).resolve(name), text.getBytes()); }

	static final String CREATE = "chat Alex /easyshops create\n";
	static final String ALEX = "chest 10 64 10 EAST\njoin Alex\nhold Alex DIAMOND 5\nlook Alex 10 64 10\n" + CREATE;
	/**
	 * Clicks price slot 4, types 3, then saves with slot 8.
	 */
	static final String SHOP = ALEX + "click Alex 4\nchat Alex 3\nclick Alex 8\n";
	/**
	 * The second shop is saved without setting a price, so it keeps 0.
	 */
	static final String TWO = SHOP + "chest 20 64 20 NORTH\nlook Alex 20 64 20\n" + CREATE + "click Alex 8\nlook Alex 10 64 10\njoin Bob\n";
	static final String CHAT = "create-edite-with-chat: true\n";

	// Start and stop
	@Test
	void stopHandsBackSellEverythingItems() throws Exception {
		String out = run("join Alex\nopen Alex 27 &2Sell everything\nput Alex 0 DIRT 10\nput Alex 17 APPLE 3\nput Alex 18 STONE 1\nstop\nshow");
		// The expected inventory holds only DIRT and APPLE, so the STONE put in slot 18 is not
		// handed back.
		has(out, "inventory [0: DIRT x10, 1: APPLE x3] open none");
		assertTrue(Files.exists(file("config.yml")));
	}

	@Test
	void updateCheck() throws Exception {
		// With the server answering 2.1b the check reports an update and returns true; answering
		// 2.0 it returns false.
		version = "2.1b";
		has(run("stop"), "new bug fixing update! (2.1b)");
		assertTrue(new UpdateChecker(server.plugin).checkForUpdates());
		version = "2.0";
		assertFalse(new UpdateChecker(server.plugin).checkForUpdates());
		has(run("stop"), "You have the plugin updated!");
	}

	@Test
	void startRestoresKeysAndDropsShopsWithoutChest() throws Exception {
		run("stop");
		// Strips two message keys so the start-up check must re-add them and name them on the
		// console.
		write("messages.yml", read("messages.yml").replaceAll("  (no-shop|unlimited-shops): .*\n", ""));
		// Shop a has no chest at 1 2 3 and shop b names a world the stub lacks, so both are
		// pruned.
		write("shops.yml", "shops:\n  a: {world: world, x: 1, y: 2, z: 3}\n  b: {world: nether, x: 1, y: 2, z: 3}\n");
		has(run("stop"), "Added missing key error.no-shop to messages.yml", "key others.unlimited-shops");
		has(read("messages.yml"), "no-shop:");
		assertEquals("shops: {}\n", read("shops.yml"));
	}

	// Creation
	@Test
	void createWithChat() throws Exception {
		write("config.yml", CHAT);
		// a$1 is refused, a plain chat line passes through, and 12,5 is accepted as 12.5.
		has(run(ALEX + "chat Alex a$1\nchat Alex hi\n" + CREATE + "chat Alex 12,5\nshow"), "a$1 is not a valid price\n<Alex> hi\n[Alex] Write the price in chat\n"
				+ "[Alex] Price set to 12.5\nsound ENTITY_PLAYER_LEVELUP at 10.0 64.0 10.0\nparticle VILLAGER_HAPPY x20 at 10.5 65.0 10.5",
				"11 64 10 OAK_WALL_SIGN EAST [Shop]|12.5||\nitem DIAMOND at 10.5 65.0 10.5 /*/", "hand DIAMOND x5");
		// The stored item has amount 1 while the hand keeps x5, since creation clones the stack.
		has(read("shops.yml"), "owner: " + Bukkit.getPlayer("Alex").getUniqueId() + "\n    world: world\n    x: 10\n    y: 64\n    z: 10\n    item:\n      type: DIAMOND\n      amount: 1\n    price: 12.5");
	}

	@Test
	void createWithInventory() throws Exception {
		// Clicking slot 0 changes nothing, $3 is refused, and slot 4 is clicked again before 3 is
		// typed.
		has(run(ALEX + "click Alex 0\nshow\nclick Alex 4\nchat Alex $3\nclick Alex 4\nchat Alex 3\nclick Alex 8\nshow"),
				"[0: DIAMOND x5] open Create shop [0: DIAMOND x1, 4: GOLD_INGOT x1, 8: EMERALD x1]\n[Alex] Write the price in chat\n[Alex] $3 is not",
				"Price set to 3.0\nsound", "[Shop]|3.0||", "open none");
		has(read("shops.yml"), "price: 3.0");
	}

	@Test
	void createRefusalsAndPriceRules() throws Exception {
		write("config.yml", CHAT);
		String price = "\n" + CREATE + "chat Alex ";
		// The first create looks at 1 1 1, not a chest; then air, then bedrock, then a chat 5 with
		// no session, then dirt with a new create before each price, where -1, NaN and Infinity
		// are refused, 0 is kept and 1'5 becomes 1.5.
		has(run(ALEX.replace("10\nchat", "10\nlook Alex 1 1 1\nchat") + "look Alex 10 64 10\nhold Alex AIR\n" + CREATE + "hold Alex BEDROCK\n" + CREATE
				+ "chat Alex 5\nhold Alex DIRT" + price + "-1" + price + "NaN" + price + "Infinity" + price + "0" + price + "1'5"),
				"[Alex] Look at a chest\n[Alex] Hold the item to sell\n[Alex] You can't sell Bedrock\n<Alex> 5\n",
				"-1 is not", "NaN is not", "Infinity is not", "to 0.0", "to 1.5");
	}

	// Shop options
	@Test
	void editPrice() throws Exception {
		// x$ is refused, slot 4 is clicked again, and the sign shows 7.0 after saving.
		has(run(SHOP + "chat Alex /shopOptions edit\nshow\nclick Alex 4\nchat Alex x$\nclick Alex 4\nchat Alex 7\nclick Alex 8\nshow"),
				"open Edit shop [0: DIAMOND x1, 4: GOLD_INGOT x1, 8: EMERALD x1]\n[Alex] Write the price in chat\n[Alex] x$ is not", "Price set to 7.0\nsound",
				"[Alex] Shop edited\nblock 10 64 10 CHEST EAST\nblock 11 64 10 OAK_WALL_SIGN EAST [Shop]|7.0||", "open none");
		has(read("shops.yml"), "price: 7.0");
	}

	@Test
	void changeItem() throws Exception {
		// STONE replaces the item, BARRIER and AIR are refused, and the hand keeps its stack of
		// ten.
		has(run(SHOP + "hold Alex STONE 10\nchat Alex /shopOptions changeItem\nhold Alex BARRIER\nchat Alex /shopOptions changeItem\n"
				+ "hold Alex AIR\nchat Alex /shopOptions changeItem\nhold Alex STONE 10\nshow"),
				"[Alex] Shop edited\n[Alex] You can't sell Barrier\n[Alex] Hold the item to sell\n", "item STONE at 10.5 65.0 10.5", "hand STONE x10");
		has(read("shops.yml"), "type: STONE");
	}

	@Test
	void deleteCountsRemainingShops() throws Exception {
		// Bob owns neither shop and is not an op, so both attempts give the no-shop message; Alex
		// then gets two maxShops permissions before deleting.
		String out = run(TWO + "look Bob 10 64 10\nchat Bob /shopOptions delete\nlook Bob 20 64 21\nchat Bob /shopOptions delete\n"
				+ "perm Alex easyShops.maxShops.3\nperm Alex easyShops.maxShops.5\nchat Alex /shopOptions delete\nshow");
		has(out, "[Bob] Not a shop of yours\n[Bob] Not a shop of yours\n[Alex] You can create 3 more shops\nsound ENTITY_GENERIC_EXPLODE at 11.0",
				"EXPLOSION_NORMAL x20 at 11.0 64.0 10.0\n[Alex] Shop deleted\nblock 10 64 10 CHEST EAST\nblock 20");
		assertFalse(out.contains("at 10.5 65.0 10.5 /*") || read("shops.yml").contains("x: 10"));
		has(run("join Op op\nlook Op 10 64 10\nhold Op DIRT\nchat Op /easyshops create\nclick Op 8\nchat Op /shopOptions delete"), "[Op] You can create unlimited more shops");
	}

	// Admin commands
	@Test
	void clearShops() throws Exception {
		// Bob lacks the admin permission, and the console must add accept before any shop is
		// removed.
		has(run(TWO + "chat Bob /easyshops admin clearShops accept\nchat console /easyshops admin clearShops\nshow\nchat console /easyshops admin clearShops accept\nshow"),
				"[Bob] No permission\n[console] Add accept to delete every shop\nblock 10 64 10 CHEST EAST\nblock 11",
				"EXPLOSION_NORMAL x20 at 20.0 64.0 20.0", "[console] Every shop deleted\nblock 10 64 10 CHEST EAST\nblock 20 64 20 CHEST NORTH\nplayer");
		assertEquals("{}\n", read("shops.yml"));
	}

	@Test
	void reload() throws Exception {
		// Bob is an op, opens Alex's shop for editing and clicks the price slot, and Alex starts a
		// new creation, so both sessions are open at reload.
		run(TWO.replace("Bob", "Bob op") + "look Bob 10 64 10\nchat Bob /shopOptions edit\nclick Bob 4\n" + CREATE);
		write("messages.yml", read("messages.yml").replace("Reloaded", "Done"));
		String out = run("chat console /easyshops admin reload\nchat Bob 7\nshow");
		// The reload message comes from the changed file, Bob's 7 arrives as plain chat, and two
		// display items are summoned.
		assertTrue(out.startsWith("[console] Reloading\n[console] Done\n<Bob> 7\n") && out.split("item DIAMOND").length == 3, out);
		has(out, "at 10.5 65.0 10.5", "at 20.5 65.0 20.5", "[0: DIAMOND x5] open none");
	}
}
