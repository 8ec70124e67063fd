/*
 * Plugin entry point that seeds config defaults and copies them into public static fields, which
 * the command and listener classes read. It then registers those classes. copyDefaults and
 * saveConfig must run before processData, because processData calls replace on each string key it
 * reads. Text values have & turned into § so colour codes display. The static plugin field is set
 * last and is what the commands use to reload or stop.
 */
package tk.lorranix.Wartungsarbeiten.main;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

import tk.lorranix.Wartungsarbeiten.commands.Developer;
import tk.lorranix.Wartungsarbeiten.commands.Wartung;
import tk.lorranix.Wartungsarbeiten.listener.Kick;

public class Main extends JavaPlugin {
	
	public static Main plugin;
	
	public static String prefix;
	public static String noperm;
	public static String notplayer;
	public static String yourservername;
	/**
	 * Starts at 20 and is overwritten from ServerSlots, which also falls back to 20 when unset.
	 */
	public static int serverslots = 20;
	public static String servermotd;
	public static String wartungon;
	public static String wartungoff;
	public static String kickplayermessage;
	public static boolean wartung = false;
	
	public void onEnable() {
		reloadConfig();
		File config = new File("plugins//Maintenance//config.yml");
		getConfig().options().header("Coded by exampledev | video.example/exampledev #");
		getConfig().addDefault("Prefix", "§8[§cMaintenance§8] ");
		getConfig().addDefault("NoPerm", "§7you have no permissions!");
		getConfig().addDefault("NotPlayer", "§7you a not player!");
		getConfig().addDefault("ServerMotd", "§8§k§k§k §8[§cMaintenance§8] §7Plugin coded by exampledev §8§8§k§k§k §7your motd change in config.yml!");
		getConfig().addDefault("ServerSlots", 20);
		getConfig().addDefault("Maintenance-on", "The maintenance mode was successfully activated!");
		getConfig().addDefault("Maintenance-off", "The maintenance mode was successfully deactivated!");
		getConfig().addDefault("KickPlayerMessage", "§7Your kicked from the server well maintenance mode!");
		getConfig().options().copyDefaults(true);
		saveConfig();
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(config);
		// Maintenance gets no default, so a fresh config leaves maintenance mode off.
		wartung = (getConfig().get("Maintenance") != null) ?
				getConfig().getBoolean("Maintenance") : false;
		try {
			cfg.save(config);
		}catch(IOException ex) {
			ex.printStackTrace();
		}
		init();
		processData();
		Bukkit.getConsoleSender().sendMessage(prefix + "§4The plugin was started §7 | &6Coded by exampledev");
		// Main.plugin and getPlugin return null until this line has run.
		plugin = this;
	}
	
	public void onDisable() {
		Bukkit.getConsoleSender().sendMessage(prefix + "§4The plugin was stopped §7 | &6Coded by exampledev");
	}
	
	public void init() {
		getCommand("maintenance").setExecutor(new Wartung());
		getCommand("maintenancedev").setExecutor(new Developer());
		PluginManager pm = Bukkit.getPluginManager();
		pm.registerEvents(new Kick(), this);
	}
	
	public void processData() {
		// For example, a Prefix of "&8[&cX&8] " becomes "§8[§cX§8] ". Every & is replaced, even
		// one not meant as a colour code.
		prefix = getConfig().getString("Prefix").replace("&", "§");
		noperm = getConfig().getString("NoPerm").replace("&", "§");
		notplayer = getConfig().getString("NotPlayer").replace("&", "§");
		servermotd = getConfig().getString("ServerMotd").replace("&", "§");
		serverslots = getConfig().getInt("ServerSlots", 20);
		// This repeats the read in onEnable; getBoolean yields false when the key is absent.
		wartung = getConfig().getBoolean("Maintenance");
		wartungon = getConfig().getString("Maintenance-on").replace("&", "§");
		wartungoff = getConfig().getString("Maintenance-off").replace("&", "§");
		kickplayermessage = getConfig().getString("KickPlayerMessage").replace("&", "§");
	}
	
	public static Main getPlugin() {
		return plugin;
	}
}
