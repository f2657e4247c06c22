// Stand-in for the v1_10_R1 server's player: what it is sent prints as "[NAME] text"; an op has every permission.
package org.bukkit.craftbukkit.v1_10_R1.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.minecraft.server.v1_10_R1.EntityPlayer;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.util.Vector;

public class CraftPlayer extends CraftLivingEntity implements Player {
	final String name;
	final boolean op;
	final UUID uuid;
	final EntityPlayer handle = new EntityPlayer(this);
	Scoreboard scoreboard;

	public CraftPlayer(String name, boolean op, Location loc) {
		super(EntityType.PLAYER, loc);
		this.name = name;
		this.op = op;
		// Unlike an offline server, no "OfflinePlayer:" prefix is hashed.
		uuid = UUID.nameUUIDFromBytes(name.getBytes());
	}
	public String getName() {
		return name;
	}
	public UUID getUniqueId() {
		return uuid;
	}
	public boolean isOp() {
		return op;
	}
	public boolean hasPermission(String permission) {
		// Ignores the permission name.
		return op;
	}
	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}
	public void setScoreboard(Scoreboard board) {
		scoreboard = board;
	}
	public Scoreboard getScoreboard() {
		return scoreboard;
	}
	public EntityPlayer getHandle() {
		return handle;
	}
	/**
	 * The blocks from the eye (1.62 above the feet) along the look direction up to max, ending with
	 * the first one that is not transparent (null: only air).
	 */
	public List<Block> getLineOfSight(Set<Material> transparent, int max) {
		List<Block> sight = new ArrayList<>();
		Location eye = getLocation().add(0, 1.62, 0);
		Vector d = eye.getDirection();
		String last = "";
		for(double t = 0; t <= max; t += 0.05) {
			int x = (int) Math.floor(eye.getX() + d.getX() * t), y = (int) Math.floor(eye.getY() + d.getY() * t), z = (int) Math.floor(eye.getZ() + d.getZ() * t);
			if(last.equals(x + "," + y + "," + z)) continue;
			last = x + "," + y + "," + z;
			Block b = getWorld().getBlockAt(x, y, z);
			sight.add(b);
			if(transparent == null ? b.getType() != Material.AIR : !transparent.contains(b.getType())) break;
		}
		return sight;
	}
}
