// Stand-in for the game API's YAML file configuration.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {
	/**
	 * A missing or unreadable file gives an empty configuration.
	 */
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration c = new YamlConfiguration();
		try(Reader r = new FileReader(file)) {
			// Bad YAML throws; Bukkit logs it.
			Map<String, Object> m = new Yaml().load(r);
			if(m != null) c.root = m;
		}catch(IOException e) {
		}
		return c;
	}
}
