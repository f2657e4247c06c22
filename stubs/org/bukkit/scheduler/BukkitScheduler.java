// Stand-in for the game API's scheduler: every task runs on the server tick, an async one on a thread of its own that the tick waits for.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
	long tick;
	final List<long[]> times = new ArrayList<>();
	final List<Runnable> tasks = new ArrayList<>();

	/**
	 * Runs r after delay ticks (the next tick at the soonest), then every period ticks when period > 0.
	 */
	void schedule(Runnable r, long delay, long period, boolean async) {
		times.add(new long[] {tick + Math.max(1, delay), period, async ? 1 : 0});
		tasks.add(r);
	}
	public void scheduleAsyncRepeatingTask(Plugin plugin, Runnable r, long delay, long period) {
		schedule(r, delay, period, true);
	}
	public void scheduleSyncDelayedTask(Plugin plugin, Runnable r, long delay) {
		schedule(r, delay, 0, false);
	}
	/**
	 * One server tick: runs the tasks that are due, in the order they were scheduled.
	 */
	public void tick() {
		tick++;
		for(int i = 0; i < tasks.size(); i++) {
			long[] t = times.get(i);
			if(t[0] > tick) continue;
			Runnable r = tasks.get(i);
			if(t[1] > 0) {
				t[0] = tick + t[1];
			}else {
				times.remove(i);
				tasks.remove(i--);
			}
			if(t[2] == 0) {
				r.run();
				continue;
			}
			Thread async = new Thread(r);
			async.start();
			try {
				async.join();
			}catch(InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
	}
}
