/*
 * Blocks non-operators at login while maintenance mode is on, and rewrites the server-list entry
 * from values Main loads.
 */
package tk.lorranix.Wartungsarbeiten.listener;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerPreLoginEvent;
import org.bukkit.event.server.ServerListPingEvent;

import tk.lorranix.Wartungsarbeiten.main.Main;

public class Kick implements Listener {
	
	@EventHandler
	public void onLogin(AsyncPlayerPreLoginEvent e) {
		if(Main.wartung) {
			// Only operator status, looked up by name, lets a player in here; the permission node
			// is not checked.
			if(!Bukkit.getOfflinePlayer(e.getName()).isOp()) {
				e.disallow(AsyncPlayerPreLoginEvent.Result.KICK_OTHER, Main.kickplayermessage);
			}
		}
	}
	
	@EventHandler
	public void onPing(ServerListPingEvent e) {
		// This is applied on every ping, whether maintenance mode is on or off.
		e.setMaxPlayers(Main.serverslots);
		e.setMotd(Main.servermotd);
	}
}
