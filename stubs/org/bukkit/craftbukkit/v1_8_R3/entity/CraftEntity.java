// Compile-only stand-in shell of the v1_8_R3 server's entity.
package org.bukkit.craftbukkit.v1_8_R3.entity;

public class CraftEntity {
	/**
	 * Always 0, unlike the server's own entity id.
	 */
	public int getEntityId() {
		return 0;
	}
}
