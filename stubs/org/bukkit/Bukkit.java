// Stand-in for the Bukkit API and a minimal stand-in server, not the real ones: it loads the jars
// in plugins/, then runs console lines from standard input (see README.md).
package org.bukkit;

import java.io.*;
import java.net.*;
import java.util.*;

import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerPreLoginEvent;
import org.bukkit.event.server.ServerListPingEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Bukkit {
	
	public static Set<String> ops = new HashSet<>();
	public static Map<String, Command> commands = new HashMap<>();
	static List<JavaPlugin> plugins = new ArrayList<>();
	static PluginManager pm = new PluginManager();
	
	public static PluginManager getPluginManager() {
		return pm;
	}
	
	public static CommandSender getConsoleSender() {
		return System.out::println;
	}
	
	/**
	 * Gives a new Player for any name, where Bukkit returns an OfflinePlayer.
	 */
	public static Player getOfflinePlayer(String name) {
		return new Player(name);
	}
	
	/** Loads and enables the plug-in of a jar, or of a class folder, by its plugin.yml. */
	public static void load(File jar) throws Exception {
		URLClassLoader cl = new URLClassLoader(new URL[] { jar.toURI().toURL() }, Bukkit.class.getClassLoader());
		Map<String, Object> yml = new Yaml().load(cl.findResource("plugin.yml").openStream());
		JavaPlugin p = (JavaPlugin) cl.loadClass((String) yml.get("main")).getDeclaredConstructor().newInstance();
		p.name = (String) yml.get("name");
		((Map<String, Map<String, String>>) yml.get("commands")).forEach((n, c) -> commands.put(n, new Command(c.get("usage"), p)));
		plugins.add(p);
		pm.enablePlugin(p);
	}
	
	public static void handle(String line) throws Exception {
		String[] w = line.split(" ", 2);
		if(w[0].equals("op")) {
			ops.add(w[1]);
		}else if(w[0].equals("login")) {
			// Called on the calling thread before the join line prints; Bukkit fires this event
			// asynchronously, off the main thread.
			AsyncPlayerPreLoginEvent e = pm.callEvent(new AsyncPlayerPreLoginEvent(w[1]));
			System.out.println(w[1] + (e.result == AsyncPlayerPreLoginEvent.Result.ALLOWED ? " joined" : " was refused: " + e.message));
		}else if(line.equals("ping")) {
			ServerListPingEvent e = pm.callEvent(new ServerListPingEvent("A Minecraft Server", 20));
			System.out.println("MOTD: " + e.motd + " | slots: " + e.maxPlayers);
		}else if(line.equals("stop")) {
			plugins.forEach(pm::disablePlugin);
			plugins.clear();
		}else if(w[0].endsWith(":")) {
			run(new Player(w[0].replace(":", "")), w[1].substring(1));
		}else {
			run(getConsoleSender(), line);
		}
	}
	
	static void run(CommandSender s, String line) {
		String[] w = line.split(" ");
		Command c = commands.get(w[0]);
		if(c == null || !c.plugin.enabled) {
			s.sendMessage("Unknown or disabled command: " + w[0]);
		}else if(!c.executor.onCommand(s, c, w[0], Arrays.copyOfRange(w, 1, w.length))) {
			s.sendMessage(c.usage);
		}
	}
	
	public static void main(String[] args) throws Exception {
		for(File jar : new File("plugins").listFiles((d, n) -> n.endsWith(".jar"))) {
			load(jar);
		}
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line;
		while((line = in.readLine()) != null && !line.equals("stop")) {
			handle(line);
		}
		handle("stop");
	}
}
