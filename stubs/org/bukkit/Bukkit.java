// Stand-in for the 1.8.8 server API: forwards to the one running stand-in server.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.scheduler.BukkitScheduler;

public class Bukkit {
	
	static Server server;
	
	public static Server getServer() {
		return server;
	}
	
	public static List<Player> getOnlinePlayers() {
		return new ArrayList<>(server.players);
	}
	
	/** Null when nobody of that name is online. */
	public static Player getPlayer(String name) {
		// Only whole names match here; the real server also matches a name's start.
		for(Player p : server.players){
			if(p.getName().equalsIgnoreCase(name)){
				return p;
			}
		}
		return null;
	}
	
	public static BukkitScheduler getScheduler() {
		return server.scheduler;
	}
	
	public static Inventory createInventory(Object holder, int size, String title) {
		return new Inventory(size, title);
	}
}
