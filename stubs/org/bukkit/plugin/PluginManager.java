// Stand-in for the Bukkit API.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.*;

import org.bukkit.event.*;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	
	private final Map<Listener, JavaPlugin> listeners = new LinkedHashMap<>();
	
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.put(listener, plugin);
	}
	
	public void enablePlugin(JavaPlugin plugin) {
		plugin.enabled = true;
		plugin.onEnable();
	}
	
	public void disablePlugin(JavaPlugin plugin) {
		if(plugin.enabled) {
			plugin.onDisable();
			plugin.enabled = false;
			listeners.values().removeIf(plugin::equals);
		}
	}
	
	/** Hands the event to each registered @EventHandler method that takes its type. */
	public <T> T callEvent(T event) throws Exception {
		// Unlike Bukkit, whose callEvent returns nothing and orders handlers by priority, this
		// hands the event back and calls handlers in registration order.
		for(Listener l : listeners.keySet()) {
			for(Method m : l.getClass().getMethods()) {
				if(m.isAnnotationPresent(EventHandler.class) && m.getParameterTypes()[0].isInstance(event)) {
					m.invoke(l, event);
				}
			}
		}
		return event;
	}
}
