// Stand-in for the v1_10_R1 server's chat text, read from its JSON form.
package net.minecraft.server.v1_10_R1;

import com.google.gson.JsonParser;

public interface IChatBaseComponent {
	String getText();

	class ChatSerializer {
		public static IChatBaseComponent a(String json) {
			// Keeps only "text", unlike the server, which also reads styles and extras.
			String text = JsonParser.parseString(json).getAsJsonObject().get("text").getAsString();
			return () -> text;
		}
	}
}
