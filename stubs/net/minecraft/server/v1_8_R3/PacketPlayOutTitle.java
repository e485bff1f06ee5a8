// Stand-in for the 1.8.8 server's internals: a title, subtitle or title times packet.
package net.minecraft.server.v1_8_R3;

public class PacketPlayOutTitle {
	
	public enum EnumTitleAction {
		/**
		 * The server's enum also defines CLEAR and RESET, which this stub lacks.
		 */
		TITLE, SUBTITLE, TIMES
	}
	
	final EnumTitleAction action;
	final IChatBaseComponent component;
	final int fadeIn, stay, fadeOut;
	
	public PacketPlayOutTitle(EnumTitleAction action, IChatBaseComponent component) {
		this(action, component, -1, -1, -1);
	}
	
	public PacketPlayOutTitle(EnumTitleAction action, IChatBaseComponent component, int fadeIn, int stay, int fadeOut) {
		this.action = action;
		this.component = component;
		this.fadeIn = fadeIn;
		this.stay = stay;
		this.fadeOut = fadeOut;
	}
}
