// Stand-in for the v1_10_R1 server's chat packet; type 2 is the action bar.
package net.minecraft.server.v1_10_R1;

public class PacketPlayOutChat {
	final IChatBaseComponent component;
	final byte type;

	public PacketPlayOutChat(IChatBaseComponent component, byte type) {
		this.component = component;
		this.type = type;
	}
}
