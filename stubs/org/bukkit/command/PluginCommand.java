// Stand-in for the game API's command that a plugin's plugin.yml declares.
package org.bukkit.command;

public class PluginCommand extends Command {
	CommandExecutor executor;

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}
	public CommandExecutor getExecutor() {
		// Null until set, unlike Bukkit, which defaults to the owning plugin.
		return executor;
	}
}
