// Stand-in for the 1.8.8 server API: sounds.
package org.bukkit;

public enum Sound {
	WITHER_SPAWN, EXPLODE, ENDERDRAGON_DEATH
}
