// Stand-in for the game API's command.
package org.bukkit.command;

public class Command {
	final String name;

	public Command(String name) {
		this.name = name;
	}
	public String getName() {
		return name;
	}
}
