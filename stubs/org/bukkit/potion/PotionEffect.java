// Stand-in for the 1.8.8 server API: a potion effect.
package org.bukkit.potion;

public class PotionEffect {
	
	final PotionEffectType type;
	
	/**
	 * Duration and amplifier are dropped here, unlike Bukkit, which keeps both.
	 */
	public PotionEffect(PotionEffectType type, int duration, int amplifier) {
		this.type = type;
	}
	
	public PotionEffectType getType() {
		return type;
	}
}
