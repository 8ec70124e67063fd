// Stand-in for the Bukkit API.
package org.bukkit.event.server;

public class ServerListPingEvent {
	
	public String motd;
	public int maxPlayers;
	
	/**
	 * Bukkit's constructor also takes the pinging address and online player count.
	 */
	public ServerListPingEvent(String motd, int maxPlayers) {
		this.motd = motd;
		this.maxPlayers = maxPlayers;
	}
	
	public void setMotd(String motd) {
		this.motd = motd;
	}
	
	public void setMaxPlayers(int maxPlayers) {
		this.maxPlayers = maxPlayers;
	}
}
