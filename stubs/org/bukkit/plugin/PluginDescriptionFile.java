// Stand-in for the game API's reading of plugin.yml.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile {
	final Map<String, Object> yml;

	public PluginDescriptionFile(InputStream in) {
		yml = new Yaml().load(in);
	}
	/**
	 * A missing key gives the text "null" here, while Bukkit rejects such a plugin.yml.
	 */
	public String getName() {
		return String.valueOf(yml.get("name"));
	}
	public String getVersion() {
		return String.valueOf(yml.get("version"));
	}
	public String getMain() {
		return String.valueOf(yml.get("main"));
	}
	@SuppressWarnings("unchecked")
	public Map<String, Object> getCommands() {
		return (Map<String, Object>) yml.get("commands");
	}
}
