// Stand-in for the 1.8.8 server API: something launched by a living entity.
package org.bukkit.entity;

public class Projectile extends Entity {
	
	LivingEntity shooter;
	
	public Projectile() {
		super(null, false, null);
	}
	
	public LivingEntity getShooter() {
		return shooter;
	}
}
