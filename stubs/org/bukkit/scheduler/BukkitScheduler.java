// Stand-in for Bukkit's scheduler: repeating tasks, run on the ticks that the server lets pass.
package org.bukkit.scheduler;

import java.util.*;
import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
	record Task(Runnable run, long first, long period) {
	}

	List<Task> tasks = new ArrayList<>();
	long tick;

	public int scheduleSyncRepeatingTask(Plugin plugin, Runnable run, long delay, long period) {
		tasks.add(new Task(run, tick + delay, period));
		return tasks.size();
	}

	public void tick() {
		tick++;
		for (Task task : new ArrayList<>(tasks))
			if (tick >= task.first && (tick - task.first) % task.period == 0) task.run.run();
	}
}
