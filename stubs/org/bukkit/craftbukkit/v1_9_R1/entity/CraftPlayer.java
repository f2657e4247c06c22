// Compile-only stand-in shell of the v1_9_R1 server's player and its connection.
package org.bukkit.craftbukkit.v1_9_R1.entity;

public class CraftPlayer {
	/**
	 * Always null, unlike the server's player handle.
	 */
	public Handle getHandle() {
		return null;
	}
	public static class Handle {
		public Connection playerConnection;
	}
	public static class Connection {
		public void sendPacket(Object packet) {
		}
	}
}
