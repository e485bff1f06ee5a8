// Stand-in for the 1.8.8 server API: a place in the world and the way it faces.
package org.bukkit;

import java.util.Locale;

import org.bukkit.block.Block;
import org.bukkit.util.Vector;

public class Location {
	
	final World world;
	double x, y, z;
	float yaw, pitch;
	
	public Location(World world, double x, double y, double z, float yaw, float pitch) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
		this.yaw = yaw;
		this.pitch = pitch;
	}
	
	public World getWorld() {
		return world;
	}
	
	public void setPitch(float pitch) {
		this.pitch = pitch;
	}
	
	/** The unit vector the location faces; a pitch of -90 points straight up. */
	public Vector getDirection() {
		double xz = Math.cos(Math.toRadians(pitch));
		return new Vector(-xz * Math.sin(Math.toRadians(yaw)), -Math.sin(Math.toRadians(pitch)), xz * Math.cos(Math.toRadians(yaw)));
	}
	
	public Block getBlock() {
		return new Block((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
	}
	
	@Override
	public Location clone() {
		return new Location(world, x, y, z, yaw, pitch);
	}
	
	@Override
	public String toString() {
		// The tests match this form; the real toString prints named fields.
		return String.format(Locale.ROOT, "%.1f %.1f %.1f (yaw %.1f, pitch %.1f)", x, y, z, yaw, pitch);
	}
}
