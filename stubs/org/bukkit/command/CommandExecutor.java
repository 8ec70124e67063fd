// Stand-in for the Bukkit API.
package org.bukkit.command;

public interface CommandExecutor {
	/** Returning false sends the sender the command's usage line. */
	boolean onCommand(CommandSender cs, Command cmd, String label, String[] args);
}
