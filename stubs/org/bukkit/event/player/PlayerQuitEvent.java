// Stand-in for the 1.8.8 server API: a player quits.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerQuitEvent extends PlayerEvent {
	
	public PlayerQuitEvent(Player player) {
		super(player);
	}
}
