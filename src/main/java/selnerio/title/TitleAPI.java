/*
 * Sends titles and action-bar text to one player by writing server packets for the 1.8 protocol
 * straight to that player's connection. Each string is wrapped as a JSON text component {"text":
 * ...}, with JsonPrimitive adding quotes and escapes, so quotes or backslashes in a message keep
 * the JSON valid. The Player passed in must be a CraftPlayer for the cast to succeed.
 */
package selnerio.title;

import com.google.gson.JsonPrimitive;

import net.minecraft.server.v1_8_R3.IChatBaseComponent;
import net.minecraft.server.v1_8_R3.IChatBaseComponent.ChatSerializer;
import net.minecraft.server.v1_8_R3.PacketPlayOutChat;
import net.minecraft.server.v1_8_R3.PacketPlayOutTitle;
import net.minecraft.server.v1_8_R3.PacketPlayOutTitle.EnumTitleAction;
import net.minecraft.server.v1_8_R3.PlayerConnection;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class TitleAPI {

	public static void sendActionBar(Player p, String msg) {
		PlayerConnection con = ((CraftPlayer) p).getHandle().playerConnection;
		// A message a"b becomes {"text": "a\"b"} before parsing.
		IChatBaseComponent chat = ChatSerializer.a("{\"text\": "
				+ new JsonPrimitive(msg) + "}");

		// Position byte 2 puts the text above the hotbar instead of the chat window.
		PacketPlayOutChat packet = new PacketPlayOutChat(chat,
				(byte) 2);

		con.sendPacket(packet);
	}

	public static void sendTitle(Player p, String title, String subtitle, int fadein, int stay, int fadeout) {
		PlayerConnection con = ((CraftPlayer) p).getHandle().playerConnection;

		IChatBaseComponent ititle = ChatSerializer
				.a("{\"text\": " +new JsonPrimitive(title) + "}");
		IChatBaseComponent isub = ChatSerializer.a("{\"text\": "
				+new JsonPrimitive(subtitle)+ "}");

		// Fade-in, stay and fade-out are counted in ticks and go with the first TIMES packet.
		PacketPlayOutTitle titletime = new PacketPlayOutTitle(
				EnumTitleAction.TIMES, ititle, fadein, stay, fadeout);
		PacketPlayOutTitle subtitletime = new PacketPlayOutTitle(
				EnumTitleAction.TIMES, isub);
		PacketPlayOutTitle titlePacket = new PacketPlayOutTitle(
				EnumTitleAction.TITLE, ititle);
		PacketPlayOutTitle subPacket = new PacketPlayOutTitle(
				EnumTitleAction.SUBTITLE, isub);

		// Timings are sent first so that the title and subtitle sent after them use these values.
		con.sendPacket(titletime);
		con.sendPacket(subtitletime);
		con.sendPacket(titlePacket);
		con.sendPacket(subPacket);

	}
}
