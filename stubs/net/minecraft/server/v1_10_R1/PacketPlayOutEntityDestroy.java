// Stand-in for the v1_10_R1 server's packet that tells a client to drop entities.
package net.minecraft.server.v1_10_R1;

public class PacketPlayOutEntityDestroy {
	final int[] ids;

	public PacketPlayOutEntityDestroy(int... ids) {
		this.ids = ids;
	}
}
