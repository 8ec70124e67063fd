// Stand-in for the Bukkit API.
package org.bukkit.plugin.java;

import java.io.*;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.YamlConfiguration;

public class JavaPlugin {
	
	public String name;
	public boolean enabled;
	private YamlConfiguration config;
	
	public void onEnable() {
	}
	
	public void onDisable() {
	}
	
	public String getName() {
		return name;
	}
	
	public Command getCommand(String name) {
		return Bukkit.commands.get(name);
	}
	
	public YamlConfiguration getConfig() {
		if(config == null) {
			reloadConfig();
		}
		return config;
	}
	
	File file() {
		return new File("plugins/" + name + "/config.yml");
	}
	
	public void reloadConfig() {
		// Reads only the data-folder file; Bukkit also takes defaults from the jar's own
		// config.yml.
		config = YamlConfiguration.loadConfiguration(file());
	}
	
	public void saveConfig() {
		try {
			getConfig().save(file());
		}catch(IOException e) {
			e.printStackTrace();
		}
	}
}
