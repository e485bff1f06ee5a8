// Stand-in for the 1.8.8 server's internals: a chat packet.
package net.minecraft.server.v1_8_R3;

public class PacketPlayOutChat {
	
	final IChatBaseComponent component;
	final byte type;
	
	public PacketPlayOutChat(IChatBaseComponent component, byte type) {
		this.component = component;
		this.type = type;
	}
}
