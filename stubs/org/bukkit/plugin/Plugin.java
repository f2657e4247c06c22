// Stand-in for the game API's plugin.
package org.bukkit.plugin;

import org.bukkit.configuration.file.FileConfiguration;

public abstract class Plugin {
	public abstract FileConfiguration getConfig();
	public abstract void saveConfig();
	public abstract void reloadConfig();
}
