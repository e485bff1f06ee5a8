// Stand-in for the 1.8.8 server API: an entity with potion effects that can launch projectiles.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class LivingEntity extends Entity {
	
	final List<PotionEffect> effects = new ArrayList<>();
	
	public LivingEntity(String name, boolean op, Location location) {
		super(name, op, location);
	}
	
	public void addPotionEffect(PotionEffect effect) {
		if(!hasPotionEffect(effect.getType())){
			effects.add(effect);
			System.out.println(getName()+" gets "+effect.getType());
		}
	}
	
	/** A copy, so the caller may remove effects while it loops. */
	public Collection<PotionEffect> getActivePotionEffects() {
		return new ArrayList<>(effects);
	}
	
	public boolean hasPotionEffect(PotionEffectType type) {
		return effects.stream().anyMatch(e -> e.getType() == type);
	}
	
	public void removePotionEffect(PotionEffectType type) {
		if(effects.removeIf(e -> e.getType() == type)){
			System.out.println(getName()+" loses "+type);
		}
	}
	
	/** Launches an Arrow or a Fireball the way the entity faces; it lands when the console line is done. */
	public <T extends Projectile> T launchProjectile(Class<T> type) {
		// Any type but Fireball becomes an Arrow here, so other types fail in the cast.
		Projectile pro = type == Fireball.class ? new Fireball() : new Arrow();
		pro.shooter = this;
		pro.location = getLocation();
		Bukkit.getServer().flying.add(pro);
		System.out.println(getName()+" launches "+type.getSimpleName());
		return type.cast(pro);
	}
}
