// Stand-in for the 1.8.8 server API: a fireball, which explodes with its yield where it lands.
package org.bukkit.entity;

public class Fireball extends Projectile {
	
	float yield = 1;
	
	public void setYield(float yield) {
		this.yield = yield;
	}
	
	public float getYield() {
		return yield;
	}
}
