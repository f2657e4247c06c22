/*
 * Writes packets straight to one player's connection through the v1_8_R3 server classes, so only
 * that player's client is affected. Action-bar text travels as a JSON text component inside a chat
 * packet. A destroy packet carrying an entity's id makes the entity vanish for that player while
 * it stays on the server.
 */
package hi.frey.nms;

import net.minecraft.server.v1_8_R3.IChatBaseComponent;
import net.minecraft.server.v1_8_R3.PacketPlayOutChat;
import net.minecraft.server.v1_8_R3.PacketPlayOutEntityDestroy;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftEntity;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

public class U_1_8_R3 {
	
	public static void sendActionBar(Player p, String message) {
		CraftPlayer cp = (CraftPlayer) p;
		IChatBaseComponent cbc = IChatBaseComponent.ChatSerializer.a("{\"text\": \"" + message + "\"}");
		// Chat type 2 shows the text above the hotbar instead of in the chat window.
		PacketPlayOutChat ppoc = new PacketPlayOutChat(cbc, (byte) 2);
		cp.getHandle().playerConnection.sendPacket(ppoc);
	}
	public static void packetDestroy(Player p, Entity en) {
		PacketPlayOutEntityDestroy packet = new PacketPlayOutEntityDestroy(((CraftEntity)en).getEntityId() );
		((CraftPlayer)p).getHandle().playerConnection.sendPacket(packet);
	}
	/**
	 * The nearest living entity in the player's sight within range, by U's generic scan.
	 */
	public static Entity getNearestEntityInSight(Player p, int range) {
		return U.scanSight(p, range);
	}
}
