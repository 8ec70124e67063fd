// Stand-in for the Bukkit API.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
	
	private final String name;
	
	public Player(String name) {
		this.name = name;
	}
	
	public void sendMessage(String message) {
		System.out.println("[to " + name + "] " + message);
	}
	
	public boolean isOp() {
		return Bukkit.ops.contains(name);
	}
	
	/** Nothing declares permissions here, so operators alone hold them. */
	public boolean hasPermission(String permission) {
		return isOp();
	}
}
