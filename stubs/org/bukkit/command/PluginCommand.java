// Stand-in for the game API's command that a plugin's plugin.yml declares.
package org.bukkit.command;

public class PluginCommand extends Command {
	CommandExecutor executor;

	public PluginCommand(String name) {
		super(name);
	}
	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}
	public CommandExecutor getExecutor() {
		return executor;
	}
}
