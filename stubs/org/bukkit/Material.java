// Stand-in for the game's block materials, by their old numeric ids.
package org.bukkit;

public enum Material {
	/**
	 * Only three materials here, unlike Bukkit's full set.
	 */
	AIR(0), STONE(1), WATER(8);

	final int id;

	Material(int id) {
		this.id = id;
	}
	public int getId() {
		return id;
	}
}
