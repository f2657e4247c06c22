// Stand-in for the game's entity types.
package org.bukkit.entity;

public enum EntityType {
	/**
	 * Only four of the game's entity types.
	 */
	ARMOR_STAND, PLAYER, ZOMBIE, PIG
}
