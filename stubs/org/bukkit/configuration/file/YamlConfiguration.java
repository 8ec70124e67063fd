// Stand-in for the Bukkit API: one flat map of keys, read and written by SnakeYAML.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.*;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration {
	
	private final Map<String, Object> values = new LinkedHashMap<>(), defaults = new HashMap<>();
	private String header;
	
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration cfg = new YamlConfiguration();
		try {
			if(file.exists()) {
				String s = Files.readString(file.toPath());
				cfg.values.putAll(new Yaml().load(s));
				cfg.header = s.startsWith("# ") ? s.substring(2, s.indexOf('\n')) : null;
			}
		}catch(IOException e) {
			e.printStackTrace();
		}
		return cfg;
	}
	
	/** Writes the values, not the defaults. */
	public void save(File file) throws IOException {
		file.getParentFile().mkdirs();
		DumperOptions o = new DumperOptions();
		o.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		Files.writeString(file.toPath(), (header == null ? "" : "# " + header + "\n") + new Yaml(o).dump(values));
	}
	
	public YamlConfiguration options() {
		return this;
	}
	
	public void header(String header) {
		this.header = header;
	}
	
	public void copyDefaults(boolean copy) {
		if(copy) {
			defaults.forEach(values::putIfAbsent);
		}
	}
	
	/**
	 * A dotted path becomes one flat key here, while Bukkit nests it into sections.
	 */
	public void set(String path, Object value) {
		values.put(path, value);
	}
	
	public void addDefault(String path, Object value) {
		defaults.put(path, value);
	}
	
	public Object get(String path) {
		return values.containsKey(path) ? values.get(path) : defaults.get(path);
	}
	
	public String getString(String path) {
		return get(path) == null ? null : get(path).toString();
	}
	
	public int getInt(String path, int def) {
		return get(path) instanceof Number n ? n.intValue() : def;
	}
	
	public boolean getBoolean(String path) {
		return get(path) instanceof Boolean b && b;
	}
}
