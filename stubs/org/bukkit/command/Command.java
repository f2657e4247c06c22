// Stand-in for the game API's command.
package org.bukkit.command;

public class Command {
}
