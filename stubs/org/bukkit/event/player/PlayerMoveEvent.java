// Stand-in for the 1.8.8 server API: a player moves from a place.
package org.bukkit.event.player;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public class PlayerMoveEvent extends PlayerEvent {
	
	final Location from;
	
	public PlayerMoveEvent(Player player, Location from) {
		super(player);
		this.from = from;
	}
	
	public Location getFrom() {
		return from;
	}
}
