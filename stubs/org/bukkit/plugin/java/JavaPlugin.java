// Stand-in for the game API's Java plugin: its plugin.yml, data folder, config.yml, commands and logger.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin extends Plugin {
	/**
	 * Read from the class path here, while Bukkit's JavaPlugin takes its description from its
	 * plugin class loader and throws under any other loader.
	 */
	final PluginDescriptionFile description = new PluginDescriptionFile(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
	final File dataFolder = new File(Bukkit.getServer().getFolder(), "plugins/" + description.getName());
	final Map<String, PluginCommand> commands = new HashMap<>();
	final Logger logger = Logger.getAnonymousLogger();
	FileConfiguration config;

	public JavaPlugin() {
		logger.setUseParentHandlers(false);
		logger.addHandler(new Handler() {
			public void publish(LogRecord r) {
				// Writes to standard output, not through the server's logger as Bukkit's
				// PluginLogger does.
				System.out.println("[" + r.getLevel() + "] [" + description.getName() + "] " + r.getMessage());
			}
			public void flush() {
			}
			public void close() {
			}
		});
	}
	public void onEnable() {
	}
	public void onDisable() {
	}
	public PluginDescriptionFile getDescription() {
		return description;
	}
	public File getDataFolder() {
		return dataFolder;
	}
	public Logger getLogger() {
		return logger;
	}
	/**
	 * Only the commands that plugin.yml declares; null for any other.
	 */
	public PluginCommand getCommand(String name) {
		if(!description.getCommands().containsKey(name)) return null;
		return commands.computeIfAbsent(name, k -> new PluginCommand());
	}
	public FileConfiguration getConfig() {
		if(config == null) reloadConfig();
		return config;
	}
	/**
	 * Reads config.yml from the data folder, with the jar's config.yml as its defaults.
	 */
	public void reloadConfig() {
		config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
		config.setDefaults(new Yaml().load(getClass().getClassLoader().getResourceAsStream("config.yml")));
	}
	public void saveConfig() {
		try {
			getConfig().save(new File(dataFolder, "config.yml"));
		}catch(IOException e) {
			logger.severe("Could not save config.yml: " + e);
		}
	}
}
