package org.bukkit.scheduler;

import java.util.*;

import org.bukkit.plugin.java.JavaPlugin;

/** Stand-in for Bukkit's scheduler. */
public class BukkitScheduler{

	private final Map<Integer, Runnable> tasks = new TreeMap<>();
	private final Map<Integer, long[]> times = new HashMap<>();
	private long now;

	/**
	 * A period of zero runs the task once here, while Bukkit servers repeat it every tick.
	 */
	public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period){
		int id = times.size() + 1;
		tasks.put(id, task);
		times.put(id, new long[]{now + delay, period});
		return id;
	}

	public int scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay){
		return scheduleSyncRepeatingTask(plugin, task, delay, 0);
	}

	public void cancelTask(int id){
		tasks.remove(id);
	}

	public void tick(){
		now++;
		for(int id : new ArrayList<>(tasks.keySet())){
			long[] time = times.get(id);
			if(tasks.containsKey(id) && time[0] <= now){
				time[0] = now + time[1];
				(time[1] > 0 ? tasks.get(id) : tasks.remove(id)).run();
			}
		}
	}
}
