// Stand-in for the game API's event of an entity regaining health.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Event;

public class EntityRegainHealthEvent extends Event {
	final Entity entity;
	/**
	 * Final here, while Bukkit's handlers can change it through setAmount.
	 */
	final double amount;
	boolean cancelled;

	public EntityRegainHealthEvent(Entity entity, double amount) {
		this.entity = entity;
		this.amount = amount;
	}
	public Entity getEntity() {
		return entity;
	}
	public double getAmount() {
		return amount;
	}
	public boolean isCancelled() {
		return cancelled;
	}
	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}
}
