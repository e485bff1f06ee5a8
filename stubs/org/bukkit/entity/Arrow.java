// Stand-in for the 1.8.8 server API: an arrow.
package org.bukkit.entity;

public class Arrow extends Projectile {
}
