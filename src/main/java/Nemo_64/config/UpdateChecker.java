/*
 * Checks for a new release by reading the first line from a fixed HTTP endpoint and comparing it,
 * as a plain string, with the version in the plugin description. Three methods share this read:
 * one reports to the console, one reports to a player, and one returns the differing version or
 * null. An optional override passed to the constructor replaces the fetched line once it has been
 * read. The last character of the version chooses which announcement text is shown.
 */
package Nemo_64.config;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class UpdateChecker {
    private int project;
    /**
     * Used in both the check URL and the resource page link; project holds the same value.
     */
    private int projectID = 69922;
    /**
     * Starts as the installed version and is overwritten by each check, keeping the last fetched
     * or overridden value.
     */
    private String newVersion;
    private String update;
    private URL checkURL;
    private JavaPlugin plugin;

    public UpdateChecker(JavaPlugin plugin){
        this.plugin = plugin;
        this.project = projectID;
        this.newVersion = plugin.getDescription().getVersion();
        try {
            // A malformed URL is ignored, which leaves checkURL null.
            this.checkURL = new URL("https://api.spigotmc.org/legacy/update.php?resource=" + projectID);
        } catch (MalformedURLException ignored) {

        }
    }

    public UpdateChecker(JavaPlugin plugin, String update){
        this.plugin = plugin;
        this.project = projectID;
        this.newVersion = plugin.getDescription().getVersion();
        this.update = update;
        try {
            this.checkURL = new URL("https://api.spigotmc.org/legacy/update.php?resource=" + projectID);
        } catch (MalformedURLException ignored) {

        }
    }

    public String getResourceUrl(){
        return "https://spigotmc.org/resources/" + project;
    }

    public boolean checkForUpdates() {
        try (BufferedReader in = new BufferedReader(new InputStreamReader(checkURL.openConnection().getInputStream()))) {
            newVersion = in.readLine();
            // The override applies only after the remote line has been read, so when the network
            // is unreachable the IOException branch still runs.
            if(update != null) newVersion = update;
            // This is string inequality, not an ordering, so any remote string that differs is
            // reported as an update, whether it is older or newer.
            if (!plugin.getDescription().getVersion().equals(newVersion)) {
                // Takes the final character, e.g. 2.4b gives b, which getMessage maps to the
                // bug-fixing text.
                String last = newVersion.substring(newVersion.length()-1, newVersion.length());
                Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&',"&4[&aEasyShops&4]" + getMessage(last).replaceAll("%version%", newVersion)));
                return true;
            } else {
                Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&',"&4[&aEasyShops&4]&eYou have the plugin updated!"));
            }
        } catch (IOException e) {
            Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&',"&4[&aEasyShops&4]") + ChatColor.RED + "Could not proceed update-checking!");
        }

        return false;
    }

    /**
     * Returns null both when the versions match and when the read fails, so callers cannot tell
     * these two cases apart.
     */
    public String isNewVarsionAvilable() {
        try (BufferedReader in = new BufferedReader(new InputStreamReader(checkURL.openConnection().getInputStream()))) {
            newVersion = in.readLine();
            if(update != null) newVersion = update;
            if(!plugin.getDescription().getVersion().equals(newVersion)) return newVersion;
            else return null;
        } catch (IOException ignored) {

        }

        return null;
    }

    /**
     * Does the same check as the console version, but sends every result message to the given
     * player.
     */
    public boolean checkForUpdates(Player player) {
        try (BufferedReader in = new BufferedReader(new InputStreamReader(checkURL.openConnection().getInputStream()))) {
            newVersion = in.readLine();
            if(update != null) newVersion = update;
            if (!plugin.getDescription().getVersion().equals(newVersion)) {
                String last = newVersion.substring(newVersion.length()-1, newVersion.length());
                player.sendMessage(ChatColor.translateAlternateColorCodes('&',"&4[&aEasyShops&4]" + getMessage(last).replaceAll("%version%", newVersion)));
                return true;
            }  else {
                player.sendMessage(ChatColor.translateAlternateColorCodes('&',"&4[&aEasyShops&4]&eYou have the plugin updated!"));
            }
        } catch (IOException e) {
            player.sendMessage(ChatColor.translateAlternateColorCodes('&',"&4[&aEasyShops&4]") + ChatColor.RED + "Could not proceed update-checking!");
        }
        return false;
    }

    public String getMessage(String last){
        // Suffix f marks a big update, n added content, b bug fixes and c both. Any other
        // character, including a digit, gets the generic text, and each text leaves %version% for
        // the caller to fill in.
        switch (last){
            case "f":
                return "&aThere is a new &lBIG &r&aupdate! &e(%version%) &bhttps://www.spigotmc.org/resources/easyshops2-0.69922/";

            case "n":
                return "&aThere is a new content adding update! &e(%version%) &bhttps://www.spigotmc.org/resources/easyshops2-0.69922/";

            case "b":
                return "&aThere is a new bug fixing update! &e(%version%) &bhttps://www.spigotmc.org/resources/easyshops2-0.69922/";

            case "c":
                return "&aThere is a new bug fixing and content adding update! &e(%version%) &bhttps://www.spigotmc.org/resources/easyshops2-0.69922/";

            default:
                return "&aThere is a new update! &e(%version%) &bhttps://www.spigotmc.org/resources/easyshops2-0.69922/";
        }

    }
}
