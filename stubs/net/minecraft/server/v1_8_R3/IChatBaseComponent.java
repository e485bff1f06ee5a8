// Stand-in for the 1.8.8 server's internals: chat text, parsed from JSON by Gson.
package net.minecraft.server.v1_8_R3;

import com.google.gson.JsonParser;

public class IChatBaseComponent {
	
	final String text;
	
	IChatBaseComponent(String text) {
		this.text = text;
	}
	
	public static class ChatSerializer {
		
		public static IChatBaseComponent a(String json) {
			// Only the top-level text is kept; the real serializer keeps the whole component.
			return new IChatBaseComponent(JsonParser.parseString(json).getAsJsonObject().get("text").getAsString());
		}
	}
}
