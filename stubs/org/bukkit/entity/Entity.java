// Stand-in for the 1.8.8 server API: anything with a place in the world.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.util.Vector;

public class Entity extends CommandSender {
	
	public Location location;
	
	public Entity(String name, boolean op, Location location) {
		super(name, op);
		this.location = location;
	}
	
	/** A copy, as the real API gives. */
	public Location getLocation() {
		return location.clone();
	}
	
	public World getWorld() {
		return location.getWorld();
	}
	
	public void teleport(Location loc) {
		location = loc.clone();
		System.out.println(getName()+" is teleported to "+location);
	}
	
	public void setVelocity(Vector velocity) {
		// Only printed; the location does not change.
		System.out.println(getName()+" gets the velocity "+velocity);
	}
}
