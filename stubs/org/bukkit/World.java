// Stand-in for a game world: empty air but for the blocks that are set, and the entities in it.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.craftbukkit.v1_10_R1.entity.CraftArmorStand;
import org.bukkit.craftbukkit.v1_10_R1.entity.CraftLivingEntity;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;

public class World {
	final String name;
	public final List<Entity> entities = new ArrayList<>();
	public final Map<String, Material> blocks = new HashMap<>();

	public World(String name) {
		this.name = name;
	}
	public String getName() {
		return name;
	}
	public <T extends Entity> List<T> getEntitiesByClass(Class<T> c) {
		List<T> l = new ArrayList<>();
		for(Entity en:entities) {
			if(c.isInstance(en)) l.add(c.cast(en));
		}
		return l;
	}
	/**
	 * Every type but ARMOR_STAND becomes a plain living entity here, where the real server builds
	 * that type's own entity class.
	 */
	public Entity spawnEntity(Location loc, EntityType type) {
		Entity en = type == EntityType.ARMOR_STAND ? new CraftArmorStand(loc) : new CraftLivingEntity(type, loc);
		entities.add(en);
		return en;
	}
	public Block getBlockAt(int x, int y, int z) {
		return new Block(this, x, y, z);
	}
}
