// Stand-in for the 1.8.8 server API: item and block types.
package org.bukkit;

public enum Material {
	STICK, BOW, LAVA
}
