/*
 * Plugin entry point: enabling loads config.yml, messages.yml, shops.yml and prices.yml, then
 * needs a Vault economy provider; without one the plugin disables itself and returns before
 * pruning shops or registering commands and listeners. The session maps and loaded YAML files held
 * here are shared with commands, listeners, util and the file checks, which read and save them
 * through these getters.
 */
package Nemo_64.principal;

import Nemo_64.chat.setPriceWithChat;
import Nemo_64.classes.item.GenerateItem;
import Nemo_64.classes.shop.createShop;
import Nemo_64.classes.shop.editShop;
import Nemo_64.commands.easyshops.easyshops;
import Nemo_64.commands.shopOptions.shopOptions;
import Nemo_64.config.GiveContents;
import Nemo_64.config.UpdateChecker;
import Nemo_64.config.checkConfig;
import Nemo_64.config.checkShops;
import Nemo_64.config.messages.CheckMessges;
import Nemo_64.config.messages.LoadMessages;
import Nemo_64.shops.create.clickInvC;
import Nemo_64.shops.edit.clickInvE;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class main extends JavaPlugin {

	// Sessions keyed by the player's UUID string.
	public HashMap<String, createShop> createShopList = new HashMap<>();
	/**
	 * Edit sessions hold the editShop loaded by shopOptions; clickInvE removes the entry after
	 * saving.
	 */
	public HashMap<String, editShop> editeShopList = new HashMap<>();
	public HashMap<String, String> buyShopList = new HashMap<>();
	public HashMap<String, String> deleteShopList = new HashMap<>();
	public HashMap<String, String> sellShopList = new HashMap<>();

	private FileConfiguration messages, shops, prices;
	private Economy economy;

	@Override
	public void onEnable() {

		// Messages and shops must be loaded before checkShops and the command handlers, which read
		// them.
		saveDefaultConfig();
		new LoadMessages(this).start();
		reloadShops();
		reloadPrices();

		if(!setupEconomy()) {
			Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&4[&aEasyShops&4]&cNo economy plugin found, disabling"));
			getServer().getPluginManager().disablePlugin(this);
			return;
		}

		// Dead shops are pruned before commands register, so lookups start from shops whose chest
		// still stands.
		new checkShops(this).start();

		getCommand("easyshops").setExecutor(new easyshops(this));
		getCommand("shopOptions").setExecutor(new shopOptions(this));

		PluginManager pluginManager = getServer().getPluginManager();
		pluginManager.registerEvents(new setPriceWithChat(this), this);
		pluginManager.registerEvents(new clickInvC(this), this);
		pluginManager.registerEvents(new clickInvE(this), this);

		GenerateItem generateItem = new GenerateItem();
		generateItem.removeAllItems(this);
		if(getConfig().getBoolean("generate-items")) {
			generateItem.summonAllItems(this);
		}

		// The checks set missing keys on the loaded configurations themselves, so the running
		// plugin sees them without a reload.
		new checkConfig(this).start();
		new CheckMessges(this).start();

		new UpdateChecker(this).checkForUpdates();

	}

	@Override
	public void onDisable() {
		new GiveContents().start(this);
	}

	/**
	 * Returns false when no Vault Economy service is registered or its provider is null.
	 */
	public boolean setupEconomy() {
		RegisteredServiceProvider<Economy> provider = getServer().getServicesManager().getRegistration(Economy.class);
		if(provider == null) return false;
		economy = provider.getProvider();
		return economy != null;
	}

	public FileConfiguration getMessages() { return messages; }
	public void setMessages(FileConfiguration messages) { this.messages = messages; }
	public FileConfiguration getShops() { return shops; }

	/**
	 * Writes the in-memory shops back to shops.yml; an IOException is printed and otherwise
	 * ignored.
	 */
	public void saveShops() {
		try {
			shops.save(new File(getDataFolder(), "shops.yml"));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * A missing shops.yml loads as an empty configuration, so getShops is non-null after this.
	 */
	public void reloadShops() {
		shops = YamlConfiguration.loadConfiguration(new File(getDataFolder(), "shops.yml"));
	}

	// Nothing reads the prices yet.
	public void reloadPrices() {
		prices = YamlConfiguration.loadConfiguration(new File(getDataFolder(), "prices.yml"));
	}

	public void setToNull() {
		messages = null;
		shops = null;
		prices = null;
	}

}
