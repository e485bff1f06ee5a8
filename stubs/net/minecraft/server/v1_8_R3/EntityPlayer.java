// Stand-in for the 1.8.8 server's internals: a player's handle, with its connection.
package net.minecraft.server.v1_8_R3;

import org.bukkit.entity.Player;

public class EntityPlayer {
	
	public final PlayerConnection playerConnection;
	
	public EntityPlayer(Player player) {
		playerConnection = new PlayerConnection(player);
	}
}
