// Stand-in for the Bukkit API: delayed tasks counted in ticks.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
	private record Task(Runnable runnable, long due) {
	}

	private final Map<Integer, Task> tasks = new HashMap<>();
	private long tick;
	private int lastId;

	public int scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) {
		tasks.put(++lastId, new Task(task, tick + delay));
		return lastId;
	}

	public void cancelTask(int id) {
		tasks.remove(id);
	}

	/** Advances one tick and runs the tasks that are due. */
	public void tick() {
		tick++;
		for(int id : new ArrayList<>(tasks.keySet())) {
			Task task = tasks.get(id);
			if(task != null && task.due <= tick) {
				tasks.remove(id);
				task.runnable.run();
			}
		}
	}
}
