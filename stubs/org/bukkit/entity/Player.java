// Stand-in for the game API's player.
package org.bukkit.entity;

import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.scoreboard.Scoreboard;

public interface Player extends LivingEntity, CommandSender {
	UUID getUniqueId();
	void setScoreboard(Scoreboard board);
	/**
	 * Bukkit declares this on LivingEntity, not Player.
	 */
	List<Block> getLineOfSight(Set<Material> transparent, int max);
}
