// Stand-in for the 1.8.8 server's internals: prints the chat and title packets that reach a player's screen.
package net.minecraft.server.v1_8_R3;

import net.minecraft.server.v1_8_R3.PacketPlayOutTitle.EnumTitleAction;

import org.bukkit.entity.Player;

public class PlayerConnection {
	
	final Player player;
	
	public PlayerConnection(Player player) {
		this.player = player;
	}
	
	public void sendPacket(Object packet) {
		String name = player.getName();
		if(packet instanceof PacketPlayOutChat){
			PacketPlayOutChat chat = (PacketPlayOutChat) packet;
			// Type 2 is the action bar above the hotbar.
			System.out.println(name+(chat.type == 2 ? " action bar: " : " chat: ")+chat.component.text);
		}else{
			PacketPlayOutTitle title = (PacketPlayOutTitle) packet;
			if(title.action != EnumTitleAction.TIMES){
				System.out.println(name+" "+title.action.name().toLowerCase()+": "+title.component.text);
			}else if(title.fadeIn >= 0){
				// Times of -1 leave the times as they were.
				System.out.println(name+" title times: "+title.fadeIn+" "+title.stay+" "+title.fadeOut);
			}
		}
	}
}
