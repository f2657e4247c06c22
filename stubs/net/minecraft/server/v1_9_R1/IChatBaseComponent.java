// Compile-only stand-in shell of the v1_9_R1 server's chat text.
package net.minecraft.server.v1_9_R1;

public interface IChatBaseComponent {
	class ChatSerializer {
		public static IChatBaseComponent a(String json) {
			// Returns null, unlike the v1_9_R1 server, which parses the JSON.
			return null;
		}
	}
}
