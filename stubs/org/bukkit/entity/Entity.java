// Stand-in for the game API's entity.
package org.bukkit.entity;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.plugin.Plugin;
import org.bukkit.util.Vector;

public interface Entity {
	EntityType getType();
	World getWorld();
	Location getLocation();
	boolean teleport(Location loc);
	List<Entity> getNearbyEntities(double x, double y, double z);
	void setVelocity(Vector v);
	void setFireTicks(int ticks);
	void setCustomName(String name);
	void setCustomNameVisible(boolean visible);
	void remove();
	/**
	 * Takes only FixedMetadataValue, where Bukkit's Metadatable takes any MetadataValue.
	 */
	void setMetadata(String key, FixedMetadataValue value);
	List<FixedMetadataValue> getMetadata(String key);
	boolean hasMetadata(String key);
	void removeMetadata(String key, Plugin owner);
}
