// Stand-in for the v1_10_R1 server's connection to a player's client: it keeps what the client was told.
package net.minecraft.server.v1_10_R1;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;

public class PlayerConnection {
	final Player player;
	public String actionBar = "";
	public final List<Integer> destroyed = new ArrayList<>();

	PlayerConnection(Player player) {
		this.player = player;
	}
	/**
	 * A chat packet of type 2 becomes the action bar; a destroy packet's ids are kept.
	 */
	public void sendPacket(Object packet) {
		// Other packets are dropped; the server sends every packet.
		if(packet instanceof PacketPlayOutChat && ((PacketPlayOutChat) packet).type == 2) {
			actionBar = ((PacketPlayOutChat) packet).component.getText();
			System.out.println("[" + player.getName() + "] action bar: " + actionBar);
		}
		if(packet instanceof PacketPlayOutEntityDestroy) {
			for(int id:((PacketPlayOutEntityDestroy) packet).ids) destroyed.add(id);
			System.out.println("[" + player.getName() + "] destroyed: " + destroyed);
		}
	}
}
