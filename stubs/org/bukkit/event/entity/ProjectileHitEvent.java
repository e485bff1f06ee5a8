// Stand-in for the 1.8.8 server API: a projectile has landed.
package org.bukkit.event.entity;

import org.bukkit.entity.Projectile;

public class ProjectileHitEvent {
	
	final Projectile projectile;
	
	public ProjectileHitEvent(Projectile projectile) {
		this.projectile = projectile;
	}
	
	public Projectile getEntity() {
		return projectile;
	}
}
