// Compile-only stand-in shell of the v1_9_R2 server's entity destroy packet.
package net.minecraft.server.v1_9_R2;

public class PacketPlayOutEntityDestroy {
	/**
	 * Drops the ids, unlike the v1_9_R2 packet, which keeps them.
	 */
	public PacketPlayOutEntityDestroy(int... ids) {
	}
}
