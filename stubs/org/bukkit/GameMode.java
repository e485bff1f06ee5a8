// Stand-in for the 1.8.8 server API: game modes.
package org.bukkit;

public enum GameMode {
	CREATIVE
}
