// Stand-in for the game API's event of an entity taking damage; with no armour the final damage is the damage.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Event;

public class EntityDamageEvent extends Event {
	final Entity entity;
	/**
	 * Final: no setDamage, unlike Bukkit.
	 */
	final double damage;
	boolean cancelled;

	public EntityDamageEvent(Entity entity, double damage) {
		this.entity = entity;
		this.damage = damage;
	}
	public Entity getEntity() {
		return entity;
	}
	public double getDamage() {
		return damage;
	}
	public double getFinalDamage() {
		return damage;
	}
	public boolean isCancelled() {
		return cancelled;
	}
	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}
}
