// Stand-in for the 1.8.8 server API: runs the plug-in's tasks as server ticks pass.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
	
	static class Task {
		final Runnable run;
		long next;
		final long period;
		
		Task(Runnable run, long next, long period) {
			this.run = run;
			this.next = next;
			this.period = period;
		}
	}
	
	final List<Task> tasks = new ArrayList<>();
	long now;
	
	/**
	 * The plugin is ignored and no task id is returned, unlike Bukkit.
	 */
	public void scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable run, long delay, long period) {
		tasks.add(new Task(run, now+Math.max(delay, 1), period));
	}
	
	public void runTaskLater(JavaPlugin plugin, Runnable run, long delay) {
		scheduleSyncRepeatingTask(plugin, run, delay, 0);
	}
	
	public void cancelAllTasks() {
		tasks.clear();
	}
	
	/** One tick: runs the tasks that are due; one cancelled while this runs stays cancelled. */
	public void tick() {
		now++;
		for(Task t : new ArrayList<>(tasks)){
			if(t.next == now && tasks.contains(t)){
				if(t.period > 0){
					t.next += t.period;
				}else{
					tasks.remove(t);
				}
				t.run.run();
			}
		}
	}
}
