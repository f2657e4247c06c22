// Stand-in for the game API's scoreboard display slots.
package org.bukkit.scoreboard;

public enum DisplaySlot {
	SIDEBAR
}
