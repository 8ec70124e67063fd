// Stand-in for the Bukkit API.
package org.bukkit.event.player;

public class AsyncPlayerPreLoginEvent {
	
	/**
	 * Bukkit's Result also has KICK_FULL, KICK_BANNED and KICK_WHITELIST.
	 */
	public enum Result { ALLOWED, KICK_OTHER }
	
	private final String name;
	public Result result = Result.ALLOWED;
	public String message;
	
	public AsyncPlayerPreLoginEvent(String name) {
		this.name = name;
	}
	
	public String getName() {
		return name;
	}
	
	public void disallow(Result result, String message) {
		this.result = result;
		this.message = message;
	}
}
