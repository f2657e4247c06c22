// Stand-in for the game server's Bukkit entry point: hands the plugin the running stand-in server.
package org.bukkit;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_10_R1.CraftServer;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;

public class Bukkit {
	static CraftServer server;

	/**
	 * Each new server replaces the last one here, whereas Bukkit's setServer refuses a second
	 * server.
	 */
	public static void setServer(CraftServer s) {
		server = s;
	}
	public static CraftServer getServer() {
		return server;
	}
	public static Collection<Player> getOnlinePlayers() {
		return new ArrayList<>(server.players);
	}
	public static List<World> getWorlds() {
		return new ArrayList<>(server.worlds.values());
	}
	public static BukkitScheduler getScheduler() {
		return server.getScheduler();
	}
	public static ScoreboardManager getScoreboardManager() {
		return server.scoreboardManager;
	}
	public static CommandSender getConsoleSender() {
		return server.console;
	}
}
