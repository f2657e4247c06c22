// Stand-in for the v1_10_R1 server's entity: a position, a custom name and metadata; no physics and no AI.
package org.bukkit.craftbukkit.v1_10_R1.entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.plugin.Plugin;
import org.bukkit.util.Vector;

public class CraftEntity implements Entity {
	final int id = ++Bukkit.getServer().lastEntityId;
	final EntityType type;
	Location loc;
	String customName;
	int fireTicks;
	final Map<String, List<FixedMetadataValue>> metadata = new HashMap<>();

	public CraftEntity(EntityType type, Location loc) {
		this.type = type;
		this.loc = loc.clone();
	}
	public int getEntityId() {
		return id;
	}
	public EntityType getType() {
		return type;
	}
	public World getWorld() {
		return loc.getWorld();
	}
	public Location getLocation() {
		return loc.clone();
	}
	/**
	 * The world's entities may change on the main thread alone, as on the game server.
	 */
	static void mainThread(String op) {
		if(Thread.currentThread() != Bukkit.getServer().mainThread) throw new IllegalStateException("Asynchronous " + op + "!");
	}
	/**
	 * Always succeeds here; the server returns false for a dead entity or one with passengers.
	 */
	public boolean teleport(Location to) {
		mainThread("entity teleport");
		getWorld().entities.remove(this);
		to.getWorld().entities.add(this);
		loc = to.clone();
		return true;
	}
	/**
	 * The entities of this world in the box around this one, leaving this one out.
	 */
	public List<Entity> getNearbyEntities(double x, double y, double z) {
		List<Entity> l = new ArrayList<>();
		for(Entity en:getWorld().entities) {
			Location o = en.getLocation();
			if(en != this && Math.abs(o.getX() - loc.getX()) <= x && Math.abs(o.getY() - loc.getY()) <= y && Math.abs(o.getZ() - loc.getZ()) <= z) l.add(en);
		}
		return l;
	}
	/**
	 * Nothing moves: the stand-in has no physics.
	 */
	public void setVelocity(Vector v) {
	}
	/**
	 * Kept as given; the server counts fire ticks down.
	 */
	public void setFireTicks(int ticks) {
		fireTicks = ticks;
	}
	public int getFireTicks() {
		return fireTicks;
	}
	public void setCustomName(String name) {
		customName = name;
	}
	public String getCustomName() {
		return customName;
	}
	/**
	 * Every custom name shows on the stand-in's list.
	 */
	public void setCustomNameVisible(boolean visible) {
	}
	public void remove() {
		mainThread("entity remove");
		getWorld().entities.remove(this);
	}
	public void setMetadata(String key, FixedMetadataValue value) {
		List<FixedMetadataValue> l = metadata.computeIfAbsent(key, k -> new ArrayList<>());
		l.removeIf(v -> v.getOwningPlugin() == value.getOwningPlugin());
		l.add(value);
	}
	public List<FixedMetadataValue> getMetadata(String key) {
		return new ArrayList<>(metadata.getOrDefault(key, new ArrayList<>()));
	}
	public boolean hasMetadata(String key) {
		return !getMetadata(key).isEmpty();
	}
	public void removeMetadata(String key, Plugin owner) {
		metadata.getOrDefault(key, new ArrayList<>()).removeIf(v -> v.getOwningPlugin() == owner);
	}
}
