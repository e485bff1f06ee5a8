// Stand-in for the 1.8.8 server API: the one world, which prints what happens in it.
package org.bukkit;

public class World {
	
	public void createExplosion(Location loc, float power) {
		System.out.println("Explosion of power "+power+" at "+loc);
	}
	
	public void strikeLightning(Location loc) {
		System.out.println("Lightning strikes at "+loc);
	}
}
