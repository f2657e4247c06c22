// Compile-only stand-in shell of the v1_9_R1 server's chat packet.
package net.minecraft.server.v1_9_R1;

public class PacketPlayOutChat {
	/**
	 * Drops both arguments, unlike the v1_9_R1 packet, which keeps them.
	 */
	public PacketPlayOutChat(IChatBaseComponent component, byte type) {
	}
}
