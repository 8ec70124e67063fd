/*
 * Handles a single argument from players. "dev" or "developer" shows an info panel. For
 * maintenance.admin holders or operators, "help", "reload"/"rl" and "stop" act on the plugin
 * instance stored in Main.plugin. Console senders only get the not-player text.
 */
package tk.lorranix.Wartungsarbeiten.commands;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import tk.lorranix.Wartungsarbeiten.main.Main;

public class Developer implements CommandExecutor {
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		if(cs instanceof Player) {
			Player p = (Player) cs;
			if(args.length == 1) {
				// This block runs before the permission check, so any player sees it.
				if(args[0].equalsIgnoreCase("dev") || args[0].equalsIgnoreCase("developer")) {
					p.sendMessage("§7[§7----------------------------------------§7]");
					p.sendMessage("§7»§7 Developer » §6exampledev");
					p.sendMessage("§7»§7 Plugin Name » " + Main.getPlugin().getName());
					p.sendMessage("§7»§7 License » Public");
					p.sendMessage("§7»§7 §7Discord » https://chat.example/invite");
					p.sendMessage("§7»§7 §7Youtube » video.example/exampledev");
					p.sendMessage("§7[§7----------------------------------------§7]");
				}else if(!p.hasPermission("maintenance.admin") && !p.isOp()) {
					p.sendMessage(Main.prefix + Main.noperm);
				}else {
					if(args[0].equalsIgnoreCase("help")) {
						p.sendMessage(Main.prefix);
					}
					// These are separate ifs rather than else-ifs, and an argument matching none
					// of them sends nothing.
					if(args[0].equalsIgnoreCase("reload") || args[0].equalsIgnoreCase("rl")) {
						// Reload by disabling and re-enabling the plugin
						Bukkit.getPluginManager().disablePlugin(Main.plugin);
						// Re-enabling runs Main.onEnable again, which rereads the config into the
						// static fields and reassigns Main.plugin.
						Bukkit.getPluginManager().enablePlugin(Main.plugin);
						p.sendMessage(Main.prefix + "§7The plugin was successfully reloaded!");
					}
					if(args[0].equalsIgnoreCase("stop")) {
						// This only disables the plugin; nothing in this class enables it again.
						Bukkit.getPluginManager().disablePlugin(Main.plugin);
						p.sendMessage(Main.prefix + "§7The plugin was successfully stopped!");
					}
				}
			}
		}else {
			Bukkit.getConsoleSender().sendMessage(Main.notplayer);
		}
		// A wrong argument count gets the usage line.
		return args.length == 1;
	}
}
