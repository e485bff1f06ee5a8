// Stand-in for the 1.8.8 server API: a vector.
package org.bukkit.util;

import java.util.Locale;

public class Vector {
	
	public double x, y, z;
	
	public Vector(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}
	
	/** Scales this vector and returns it. */
	public Vector multiply(double m) {
		x *= m;
		y *= m;
		z *= m;
		return this;
	}
	
	@Override
	public String toString() {
		// Rounds to one decimal with spaces; Bukkit prints full values with commas.
		return String.format(Locale.ROOT, "%.1f %.1f %.1f", x, y, z);
	}
}
