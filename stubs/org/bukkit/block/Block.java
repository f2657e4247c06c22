// Stand-in for one block of a stand-in world.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

public class Block {
	final World world;
	final int x, y, z;

	public Block(World world, int x, int y, int z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}
	public Material getType() {
		return world.blocks.getOrDefault(x + "," + y + "," + z, Material.AIR);
	}
	public void setType(Material m) {
		world.blocks.put(x + "," + y + "," + z, m);
	}
	public int getTypeId() {
		return getType().getId();
	}
	public Location getLocation() {
		return new Location(world, x, y, z, 0, 0);
	}
}
