/*
 * Lets operators or maintenance.admin holders toggle Main.wartung, which the login listener reads,
 * and persists it under the "Maintenance" config key.
 */
package tk.lorranix.Wartungsarbeiten.commands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import tk.lorranix.Wartungsarbeiten.main.Main;

public class Wartung implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		if(cs instanceof Player) {
			Player p = (Player) cs;
			if(p.hasPermission("maintenance.admin") || p.isOp()) {
				if(args.length == 0) {
					p.sendMessage(Main.prefix + "§7Use: /maintenance on|off");
				}
				if(args.length == 1) {
					if(args[0].equalsIgnoreCase("on")) {
						p.sendMessage(Main.prefix + Main.wartungon);
						Main.wartung = true;
					}
					if(args[0].equalsIgnoreCase("off")) {
						Main.wartung = false;
						p.sendMessage(Main.prefix + Main.wartungoff);
					}
					// This runs for any single argument, so an unrecognised one saves the current
					// value unchanged.
					Main.plugin.getConfig().set("Maintenance", Main.wartung);
					Main.plugin.saveConfig();
				}
				return true;
			}
		}else {
			// Returning false here, and for players without permission, lets the server print the
			// usage, with no other message.
			return false;
		}
		return false;
	}
}
