// Compile-only stand-in shell of the v1_9_R1 server's entity.
package org.bukkit.craftbukkit.v1_9_R1.entity;

public class CraftEntity {
	/**
	 * Always 0, unlike the server's own entity id.
	 */
	public int getEntityId() {
		return 0;
	}
}
