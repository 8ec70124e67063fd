// Stand-in for the Bukkit API.
package org.bukkit.command;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * In Bukkit, setExecutor belongs to PluginCommand, which getCommand returns.
 */
public class Command {
	
	public final String usage;
	public final JavaPlugin plugin;
	public CommandExecutor executor;
	
	public Command(String usage, JavaPlugin plugin) {
		this.usage = usage;
		this.plugin = plugin;
	}
	
	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}
}
