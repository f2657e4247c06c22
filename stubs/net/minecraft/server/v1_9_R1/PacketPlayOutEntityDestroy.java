// Compile-only stand-in shell of the v1_9_R1 server's entity destroy packet.
package net.minecraft.server.v1_9_R1;

public class PacketPlayOutEntityDestroy {
	/**
	 * Drops the ids, unlike the v1_9_R1 packet, which keeps them.
	 */
	public PacketPlayOutEntityDestroy(int... ids) {
	}
}
