// Stand-in for the 1.8.8 server API: an event about a player.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerEvent {
	
	final Player player;
	
	public PlayerEvent(Player player) {
		this.player = player;
	}
	
	public Player getPlayer() {
		return player;
	}
}
