// Stand-in for the 1.8.8 server API: potion effect types.
package org.bukkit.potion;

/**
 * Only three types here; Bukkit's is a class with many more.
 */
public enum PotionEffectType {
	CONFUSION, BLINDNESS, POISON
}
