// Stand-in for the game API's task that schedules itself.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {
	/**
	 * Ignores plugin and returns nothing, while Bukkit returns a BukkitTask.
	 */
	public void runTask(Plugin plugin) {
		Bukkit.getScheduler().schedule(this, 0, 0, false);
	}
	public void runTaskLater(Plugin plugin, long delay) {
		Bukkit.getScheduler().schedule(this, delay, 0, false);
	}
	public void runTaskTimerAsynchronously(Plugin plugin, long delay, long period) {
		Bukkit.getScheduler().schedule(this, delay, period, true);
	}
}
