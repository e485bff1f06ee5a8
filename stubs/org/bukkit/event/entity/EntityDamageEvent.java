// Stand-in for the 1.8.8 server API: an entity takes damage; handlers may change it.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

public class EntityDamageEvent {
	
	public enum DamageCause {
		FALL, POISON
	}
	
	final Entity entity;
	final DamageCause cause;
	double damage;
	
	public EntityDamageEvent(Entity entity, DamageCause cause, double damage) {
		this.entity = entity;
		this.cause = cause;
		this.damage = damage;
	}
	
	public Entity getEntity() {
		return entity;
	}
	
	public DamageCause getCause() {
		return cause;
	}
	
	public double getDamage() {
		return damage;
	}
	
	public void setDamage(double damage) {
		this.damage = damage;
	}
}
