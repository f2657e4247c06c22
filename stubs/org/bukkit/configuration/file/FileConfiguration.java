// Stand-in for the game API's configuration: YAML sections by dotted path, with defaults behind them.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	Map<String, Object> root = new LinkedHashMap<>();
	Map<String, Object> defaults = new LinkedHashMap<>();
	boolean copyDefaults;

	public FileConfiguration options() {
		return this;
	}
	/**
	 * The stand-in keeps no header comments, so there is none to copy.
	 */
	public FileConfiguration copyHeader(boolean copy) {
		return this;
	}
	public FileConfiguration copyDefaults(boolean copy) {
		copyDefaults = copy;
		return this;
	}
	public void setDefaults(Map<String, Object> defaults) {
		this.defaults = defaults;
	}
	/**
	 * An empty part between two dots stays in the same section.
	 */
	@SuppressWarnings("unchecked")
	static Object find(Map<String, Object> map, String path, boolean create) {
		Object o = map;
		String[] parts = path.split("\\.");
		for(int i = 0; i < parts.length; i++) {
			if(parts[i].isEmpty()) continue;
			if(!(o instanceof Map)) return null;
			Map<String, Object> m = (Map<String, Object>) o;
			if(i == parts.length - 1) return create ? m : m.get(parts[i]);
			if(create && !(m.get(parts[i]) instanceof Map)) m.put(parts[i], new LinkedHashMap<>());
			o = m.get(parts[i]);
		}
		return o;
	}
	public Object get(String path) {
		Object o = find(root, path, false);
		return o != null ? o : find(defaults, path, false);
	}
	/**
	 * A null value is stored under its key, so get then falls back to the default; Bukkit's set
	 * removes the key instead.
	 */
	@SuppressWarnings("unchecked")
	public void set(String path, Object value) {
		((Map<String, Object>) find(root, path, true)).put(path.substring(path.lastIndexOf('.') + 1), value);
	}
	public String getString(String path) {
		Object o = get(path);
		return o == null ? null : o.toString();
	}
	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(get(path));
	}
	public int getInt(String path) {
		Object o = get(path);
		return o instanceof Number ? ((Number) o).intValue() : 0;
	}
	/**
	 * Every list element is turned into a string here, where Bukkit skips elements that are not
	 * strings or primitive wrappers.
	 */
	public List<String> getStringList(String path) {
		List<String> l = new ArrayList<>();
		Object o = get(path);
		if(o instanceof List) {
			for(Object e:(List<?>) o) l.add(String.valueOf(e));
		}
		return l;
	}
	@SuppressWarnings("unchecked")
	static void merge(Map<String, Object> into, Map<String, Object> from) {
		for(Map.Entry<String, Object> e:from.entrySet()) {
			Object o = into.get(e.getKey());
			if(o == null) into.put(e.getKey(), e.getValue());
			else if(o instanceof Map && e.getValue() instanceof Map) merge((Map<String, Object>) o, (Map<String, Object>) e.getValue());
		}
	}
	public void save(File file) throws IOException {
		if(copyDefaults) merge(root, defaults);
		file.getParentFile().mkdirs();
		DumperOptions o = new DumperOptions();
		o.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try(Writer w = new FileWriter(file)) {
			new Yaml(o).dump(root, w);
		}
	}
}
